/*
 * Drives clicks through real activities, fragments, view holders and snippet views under
 * Robolectric, and checks that each tap reaches its deeplink, callback, state change or tracking
 * call. The class init installs a global AtomicLibInit provider whose dispatcher records the first
 * tracking table name of every trackClick into tracked, and tearDown clears that provider.
 * Deeplink actions are checked through the shadow activity's next started intent, and work posted
 * to the main looper is flushed with ShadowLooper before asserting. The last test gathers every
 * listener hit into one list, so the order of the taps is checked as well.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetViewType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetHelper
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

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    /**
     * Table names recorded by trackClick, in call order; a call whose tracking data has no rows
     * adds null rather than being skipped, so the list length equals the number of calls.
     */
    private val tracked = ArrayList<String?>()

    /**
     * Set in init so the provider is in place before any view is built; JUnit makes a fresh
     * instance for each test, so tracked starts empty every time.
     */
    init {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    tracked += trackingData?.trackingDataList?.firstOrNull()?.tableName
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    /**
     * Resets the shared provider so a dispatcher bound to this instance's list does not carry over
     * into other tests.
     */
    @After
    fun tearDown() {
        AtomicLibInit.provider = null
    }

    /**
     * Builds a deeplink action whose data is the URL itself; tests compare it with the started
     * intent's data string.
     */
    private fun link(url: String) = ActionItemData("deeplink", url)

    @Test
    fun homeBannerAndButtonCarryOutTheirActions() {
        // setup() takes the activity through create, start and resume, so the tab fragment is
        // already attached as the only fragment.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.supportFragmentManager.fragments.single() as TabsFragment
        // OrderingTracker.events is global; clearing it makes the size checks below count only
        // this test's banner taps.
        OrderingTracker.events.clear()
        // setBanner returns the view it bound, so the tap goes straight to the banner; the
        // expected event pairs "tap" with the banner text and three nulls for fields this
        // BannerData leaves unset.
        tabs.setBanner(BannerData().apply { text = "Gold"; clickAction = link("banner") }).performClick()
        assertEquals("banner", shadowOf(home).nextStartedActivity.dataString)
        assertEquals(listOf("tap" to listOf<String?>("Gold", null, null, null)), OrderingTracker.events)
        // A banner without a click action is tapped too; the count staying at 1 shows that tap
        // tracks nothing.
        tabs.setBanner(BannerData()).performClick()
        assertEquals(1, OrderingTracker.events.size)

        val button = View(home)
        home.bindHomeButton(button, ButtonData(clickAction = link("home")))
        button.performClick()
        // The home button's action runs through the main looper, so the looper is idled before the
        // started intent is read.
        ShadowLooper.idleMainLooper()
        assertEquals("home", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun dinePagesActOnTheirButtons() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The button reaches the fragment through its arguments under ARG_BUTTON, so it is there
        // when the fragment builds its view.
        val status = DinePaymentStatusFragment().apply { arguments = Bundle().apply { putSerializable(DinePaymentStatusFragment.ARG_BUTTON, ButtonData(clickAction = link("status"))) } }
        val suborder = DineSuborderCartFragment()
        // commitNow attaches both fragments synchronously, so their views exist before the clicks.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, status).add(android.R.id.content, suborder).commitNow()
        status.bottomButton!!.performClick()
        assertEquals("status", shadowOf(host).nextStartedActivity.dataString)

        var retries = 0
        // A tap on the failure view runs the retry lambda and hides the view; the pair assertion
        // checks both at once: one retry and GONE.
        suborder.showPaymentFailure(DineCartPaymentFailureUIData(retryPaymentLambda = { retries++ }))
        suborder.pgFailure.performClick()
        assertEquals(1 to View.GONE, retries to suborder.pgFailure.visibility)
        // With null data the failure view stays hidden, and a tap on it changes nothing.
        suborder.showPaymentFailure(null)
        suborder.pgFailure.performClick()
        assertEquals(View.GONE, suborder.pgFailure.visibility)

        val sheet = BaseMenuCustomizationFragment()
        // show commits asynchronously, so the looper is idled before the sheet's child fragment
        // manager is used.
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val info = View(host)
        // An open_sheet action whose data is a string instead of GenericBottomSheetData is tapped
        // first; the final count of 1 shows that only the well-typed action opened a sheet.
        sheet.setInfoAction(info, ActionItemData("open_sheet", "not a sheet"))
        info.performClick()
        sheet.setInfoAction(info, ActionItemData("open_sheet", GenericBottomSheetData()))
        info.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, sheet.childFragmentManager.fragments.count { it is GenericBottomSheetV2 })
    }

    @Test
    fun previousOrderRailShowAllExpandsIt() {
        val holder = PreviousOrderRailViewHolder(LinearLayout(RuntimeEnvironment.getApplication()))
        // With three items and 1 as the second argument, the rail is expected to show two
        // children; tapping the second must leave exactly the three item texts, in order.
        holder.bindData(PreviousOrderRailRVData(listOf("a", "b", "c"), 1))
        val rail = holder.itemView as LinearLayout
        assertEquals(2, rail.childCount)
        rail.getChildAt(1).performClick()
        assertEquals(listOf("a", "b", "c"), (0 until rail.childCount).map { (rail.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun serverFabMakesItsCallAndShowsItActive() {
        val fab = ServerFab(RuntimeEnvironment.getApplication())
        val api = ApiCallActionData(url = "order/call")
        fab.setData(ActionItemData("api_call_on_tap", ApiActionDataWithState(api)))
        // The tap sets the fab ACTIVE and registers a completion listener on the
        // ApiCallActionData; calling onSuccess on it directly with a null response must bring the
        // state back to INACTIVE.
        fab.performClick()
        assertEquals(CallServerStates.ACTIVE.value, fab.state)
        api.completionListener!!.onSuccess(null)
        assertEquals(CallServerStates.INACTIVE.value, fab.state)
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        val context = RuntimeEnvironment.getApplication()
        // Every listener below appends to heard, so the single assertion near the end checks both
        // which callbacks fired and their order.
        val heard = ArrayList<Any?>()

        var crossTold = false
        val helper = NitroTooltipHelper(object : NitroTooltipHelper.TooltipListener {
            override fun onDismissed() {}
            override fun onCrossButtonClicked() { crossTold = true }
        })
        val cross = View(context)
        // bindCrossButton returns a holder whose element turns true once the cross is tapped; the
        // test needs both that flag and the listener callback.
        val fromCross = helper.bindCrossButton(cross)
        cross.performClick()
        assertTrue(fromCross.element && crossTold)

        // The image data is kept in a local object so the test can see the bubble set
        // shouldDownload to true after the download tap.
        val image = object : ImageBubbleDataInterface {
            var download = false
            override fun getShouldDownload() = download
            override fun setShouldDownload(shouldDownload: Boolean) { download = shouldDownload }
        }
        val bubble = ZiaChatBubbleSnippetBase(context, object : ZiaChatBubbleSnippetBase.Interaction {
            override fun onImageDownloadClicked(data: ImageBubbleDataInterface) { heard += data }
        })
        bubble.bindImageBubble(image)
        // The download button passes the data to onImageDownloadClicked and then hides itself.
        bubble.downloadButton.performClick()
        assertEquals(View.GONE, bubble.downloadButton.visibility)

        // This button carries tracking row "t3", the only entry expected in tracked at the end, so
        // no other tap in this test may call trackClick.
        val crystal = CrystalSnippetDataType3(ButtonData(clickAction = link("c3"), trackingDataList = listOf(TrackingData("t3"))))
        CrystalSnippetViewType3(context, object : CrystalSnippetViewType3.Interaction {
            override fun onBottomButtonClicked(action: ActionItemData?, data: CrystalSnippetDataType3) { heard += action }
        }).apply { setData(crystal) }.bottomButton.performClick()


        // The header callback records isExpanded as it stands after the tap, which the final list
        // expects to be true.
        val header = BaseExpandableHeaderData("Items")
        ExpandableHeaderViewHolder(TextView(context), object : ExpandableHeaderViewHolder.Interaction {
            override fun onExpandableHeaderToggled(data: BaseExpandableHeaderData) { heard += data.isExpanded }
        }).apply { bind(header) }.itemView.performClick()

        // Of the two strings in CartPromoErrorData, the final list expects the second one to reach
        // handlePromoErrorState.
        CartPromoErrorViewHolder(TextView(context), object : CartPromoErrorViewHolder.Interaction {
            override fun handlePromoErrorState(state: String?) { heard += state }
        }).apply { bind(CartPromoErrorData("Invalid", "expired")) }.itemView.performClick()

        val v37 = ZV3ImageTextSnippetType37(context, object : ZV3ImageTextSnippetType37.Interaction {
            override fun onZV3ImageTextSnippetType37Click(data: ZV3ImageTextSnippetType37.Data) { heard += data.title }
        })
        // This tap comes before setData and must not reach the listener; only the second tap adds
        // "Offer".
        v37.performClick()
        v37.setData(ZV3ImageTextSnippetType37.Data("Offer"))
        v37.performClick()

        val switcher = CircularViewSwitcherViewImpl(context, object : CircularViewSwitcherViewImpl.Interaction {
            override fun fireAction(action: ActionItemData?, extra: Any?) { heard += action }
        })
        val strip = link("strip")
        // showContainer puts the container view at child 0, and tapping it passes the strip action
        // to fireAction.
        switcher.showContainer(ResBottomContainer("Open", strip))
        switcher.getChildAt(0).performClick()

        val tooltip = TooltipSnippetHelper(object : TooltipSnippetHelper.Listener {
            override fun onRadioButtonSelected(item: RadioButtonItems) { heard += item.id }
        })
        // addRadioButton returns the button it added to the group; tapping it checks it and
        // reports its id.
        val radio = tooltip.addRadioButton(RadioGroup(context), RadioButtonItems("r1", "One"))
        radio.performClick()
        assertTrue(radio.isChecked)

        // The expected order follows the tap order above; the crystal entry is the same action
        // object held by the data's bottom button.
        assertEquals(listOf(image, crystal.bottomButton.clickAction, true, "expired", "Offer", strip, "r1"), heard)
        assertTrue(image.download)
        assertEquals(listOf<String?>("t3"), tracked)
    }
}
