/*
 * Checks how snippet taps reach their listeners. A tap does nothing until data is set. Tag and
 * deeplink taps fill in action data before the listener hears. A tracked button logs its event
 * before its listener runs. Some snippets handle their own taps. The gift card claim page either
 * posts the code and PIN to an API or opens a deeplink. One shared list, seen, gathers tracked
 * event types and listener payloads alike, so a single assertion can check their relative order.
 * tearDown resets both global hooks the tests touch.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ContextThemeWrapper
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13Data
import com.zomato.walletkit.WalletActionHandler
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Written by both the fake tracker and the listeners, so its order shows which one ran first.
     */
    private val seen = ArrayList<Any?>()

    @After
    fun tearDown() {
        AtomicLibInit.provider = null
        // Set only by the gift card test, but cleared after every test so it cannot leak.
        WalletKitState.actionHandler = null
    }

    private fun trackTaps() {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                // Only the three-argument trackClick is overridden here, and it records the event
                // type alone.
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    seen.add(eventType)
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @Test
    fun snippetTapsReachTheirListenersOnlyWithData() {
        val type37 = ImageTextSnippetType37(context, listener = object : ImageTextSnippetType37.Listener {
            override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) { seen.add(data) }
        })
        // This tap comes before setData, and the final assertion expects nothing from it: seen
        // starts with data37.
        type37.bottomButton.performClick()
        val data37 = ImageTextSnippetDataType37(ButtonData("Go"))
        type37.setData(data37)
        type37.bottomButton.performClick()
        val action = ActionItemData("deeplink")
        val card = ZV2ResCardType13(context).apply {
            listener = object : ZV2ResCardType13.Listener {
                override fun onZV2ResType13BottomItemButtonClicked(action: ActionItemData?) {}
                override fun onZV2ResType13RightButtonClicked(action: ActionItemData?) { seen.add(action) }
            }
        }
        // The card is tapped before it has cardData; only the later tap, with a rating container
        // button, adds its click action.
        card.performClick()
        card.cardData = ZV2ResCardType13Data(ratingContainerData = ZV2ResCardType13Data.RatingContainerData(ButtonData(clickAction = action)))
        card.performClick()
        val right = ButtonData("Pay")
        val payment = PaymentSnippetType3View(context, listener = object : PaymentSnippetType3View.Listener {
            override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) { seen.add(buttonData) }
        })
        payment.setData(PaymentSnippetType3Data(PaymentSnippetType3Data.ExpandedContainerData(right)))
        payment.expandedRightButton.performClick()
        // Exactly one entry per snippet, in tap order; none of the taps made before data was set
        // added anything.
        assertEquals(listOf(data37, action, right), seen)
    }

    @Test
    fun tagAndDeeplinkTapsPrepareTheActionForTheListener() {
        val row = Any()
        val update = UpdateSnippetActionData("id")
        val tag = ZTagLayout5(context).apply {
            listener = object : ZTagLayout5.Listener {
                override fun onZTagLayout5Clicked(data: ZTagLayout5Data?) { seen.add(data) }
            }
        }
        val tagData = ZTagLayout5Data(TagData(clickAction = ActionItemData("update_snippet", update)), row)
        tag.setData(tagData)
        // The tap must write row into the update action's rvItemData before reporting the tag
        // data; === checks it is the same object.
        tag.performClick()
        assertTrue(update.rvItemData === row)
        val deeplink = DeeplinkActionData("zomato://menu")
        val type23 = ImageTextSnippetType23(context, listener = object : ImageTextSnippetType23.Listener {
            override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) { seen.add(data?.clickAction?.actionData) }
        })
        type23.data = ImageTextSnippetDataType23(ActionItemData("deeplink", deeplink))
        // The tap sets the deeplink's requestCode to 103 and passes the deeplink action data to
        // the listener.
        type23.performClick()
        assertEquals(103, deeplink.requestCode)
        assertEquals(listOf(tagData, deeplink), seen)
    }

    @Test
    fun trackedButtonsAreTrackedBeforeTheListenerHears() {
        trackTaps()
        val type62 = V2ImageTextSnippetType62(context, listener = object : V2ImageTextSnippetType62.Listener {
            override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) { seen.add(data) }
        })
        val data62 = V2ImageTextSnippetDataType62(ButtonData("Add"))
        type62.setData(data62)
        type62.button.performClick()
        // "tap" is the tracked event type. It comes before data62, so tracking runs before the
        // listener.
        assertEquals(listOf("tap", data62), seen)
    }

    @Test
    fun selfHandlingSnippetsActOnTheirOwnTap() {
        val action = ActionItemData("open")
        val type22 = ZV3ImageTextSnippetType22(context, listener = object : ZV3ImageTextSnippetType22.Listener {
            override fun onZV3ImageTextSnippetType22Clicked(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType22?) { seen.add(clickAction) }
        })
        type22.data = ZV3ImageTextSnippetDataType22(action)
        type22.performClick()
        assertEquals(listOf(action), seen)
        // Built with no listener and no data; each tap flips the button's checked state on its
        // own.
        val card = ZV3ImageTextSnippetType34(context)
        card.performClick()
        assertTrue(card.button.isChecked)
        card.performClick()
        assertEquals(false, card.button.isChecked)
    }

    @Test
    fun giftCardClaimPostsCodeAndPinOrResolvesItsAction() {
        // The server queues one reply with an empty JSON body, and the claim action's URL points
        // at it.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        val apiAction = ActionItemData("api_call_on_tap", ApiCallActionData(server.url("/claim").toString()))
        val fragment = claimPage(apiAction)
        fragment.codeInput.setText("AB12")
        fragment.pinInput.setText("0000")
        fragment.claimButton.performClick()
        // Waits up to 10 seconds for the request; the !! fails the test if none arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val body = org.json.JSONObject(request.body.readUtf8())
        // The body must hold the typed code and PIN under input_code and input_pin, and have
        // exactly 2 fields.
        assertEquals(listOf("AB12", "0000", 2), listOf(body.getString("input_code"), body.getString("input_pin"), body.length()))
        server.shutdown()

        // Installs a WalletActionHandler with no overrides before the deeplink case runs.
        WalletKitState.actionHandler = object : WalletActionHandler {}
        val deeplink = ActionItemData("deeplink", DeeplinkActionData("zomato://wallet"))
        val other = claimPage(deeplink)
        other.claimButton.performClick()
        // Runs queued main-thread work, so an activity start that was posted rather than made at
        // once is still seen.
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://wallet", shadowOf(other.requireActivity()).nextStartedActivity.dataString)
    }

    /** The claim page on the app's plain screen, its button running [action]. */
    private fun claimPage(action: ActionItemData): GiftCardClaimFragment {
        // The claim data wraps a single Claim button carrying the given action. It is passed
        // serialized in the bundle under INIT_MODEL.
        val model = GiftCardClaimFragment.InitModel(GiftCardClaimFragment.GiftCardClaimData(ButtonData("Claim", action)))
        val intent = com.application.zomato.app.FragmentHostActivity.intent(context, GiftCardClaimFragment::class.java, android.os.Bundle().apply { putSerializable(GiftCardClaimFragment.INIT_MODEL, model) })
        // single() fails if the host holds any number of fragments other than one.
        return Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as GiftCardClaimFragment
    }
}
