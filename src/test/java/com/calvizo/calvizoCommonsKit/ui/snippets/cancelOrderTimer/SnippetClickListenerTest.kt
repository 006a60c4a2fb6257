/*
 * Exercises more snippet and view-holder taps, plus two server-backed screens: the offers page and
 * the order-schedule picker. The first test builds each view against a HomeActivity context, binds
 * data, taps it, and compares one shared list of recorded values in order. The second test starts
 * a MockWebServer whose dispatcher answers by path prefix and points the network layer at it. It
 * then opens each screen by deep link, waits for its data, and checks what taps and resolved
 * actions start or show. JUnit creates a new instance for each test, so each test gets a fresh
 * activity and list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.os.Looper
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemWithPopupViewHolder
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionsSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.homeList
import com.zomato.ui.lib.utils.rv.viewrenderer.rowView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val seen = mutableListOf<Any?>()
    private val go = ActionItemData("go")

    @Test
    fun rowAndSnippetTapsReachTheirInteractions() {
        val timer = CancelOrderTimerSnippet(home, interaction = object : CancelOrderTimerSnippet.Interaction {
            override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData?) {}
            override fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData) { seen += clickAction }
        })
        // Only clickAction is set, so the whole-snippet tap is expected to pass go itself to
        // onCancelOrderTimerSnippetClicked.
        timer.setData(CancelOrderTimerData(clickAction = go))
        timer.performClick()
        // PromoCardVH takes a lambda rather than an interface. The expected list holds the string
        // "go" at this spot, not the go object, so the lambda receives a string equal to the
        // action's type rather than the button text.
        PromoCardVH(ZButton(home)) { seen += it }.apply { bind(ButtonData("Apply", go)) }.button.performClick()
        ItemsCardViewHolder(View(home), View(home), object : ItemsCardViewHolder.Interaction {
            override fun orderItemRightAction(buttonData: ButtonData?, position: Int) { seen += buttonData?.text }
        }).apply { bind(ItemsCardRVData(ItemsCardRVData.Header(ButtonData("Repeat")))) }.rightIcon.performClick()
        CartRemovableBillItemWithPopupViewHolder(View(home), object : CartRemovableBillItemWithPopupViewHolder.Interaction {
            override fun onItemClicked(data: CartRemovableBillItemWithPopupData) { seen += data.title?.text }
        }).apply { bind(CartRemovableBillItemWithPopupData(TextData("Tip"))) }.itemView.performClick()
        LocalMediaItemViewHolder(View(home), object : LocalMediaItemViewHolder.Interaction {
            override fun onMediaItemClicked(data: LocalMediaItemData) { seen += data.uri }
        }).apply { bind(LocalMediaItemData("b.jpg")) }.itemView.performClick()
        AccordionSnippetType12(home, interaction = object : AccordionSnippetType12.Interaction {
            override fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) { seen += "accordion" }
        }).apply { setData(AccordionSnippetDataType12(listOf(AccordionSnippetDataType12.AccordionSnippetDataType12Item(clickAction = go)))) }.getChildAt(0).performClick()
        val type29 = ImageTextSnippetType29(home, interaction = object : ImageTextSnippetType29.Interaction {
            override fun onType29ButtonClicked(clickAction: ActionItemData?) { seen += clickAction?.actionType }
        })
        type29.setData(ImageTextSnippetDataType29(ImageTextSnippetDataType29.BottomContainer(ButtonData("Old", ActionItemData("old")))))
        // Binding a second time with a new bottom button must replace the first action, so the
        // expected entry is "new", not "old".
        type29.setData(ImageTextSnippetDataType29(ImageTextSnippetDataType29.BottomContainer(ButtonData("New", ActionItemData("new")))))
        type29.endButton.performClick()
        CartDeliveryInstructionsSnippet(home, interaction = object : CartDeliveryInstructionsSnippet.Interaction {
            override fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData?) { seen += data?.title?.text }
        }).apply { setData(CartDeliveryInstructionData(TextData("Ring"))) }.performClick()
        TextSnippetViewHolder(ZTextView(home), object : TextSnippetViewHolder.Interaction {
            override fun onTextClicked(view: ZTextView, data: TextData?) { seen += data?.text }
        }).apply { bind(TextData("Note")) }.textView.performClick()
        PaymentMethodOptionViewHolder(View(home), object : PaymentMethodOptionViewHolder.Interaction {
            override fun onPaymentOptionClicked(view: View, option: PaymentOption) { seen += option.title }
        }).apply { bind(PaymentOption("UPI")) }.itemView.performClick()
        // The list follows the order of the taps above, with one entry each, so no tap may fire
        // twice or skip its interaction.
        assertEquals(listOf(go, "go", "Repeat", "Tip", "b.jpg", "accordion", "new", "Ring", "Note", "UPI"), seen)
        // The home list's type-66 button takes no action.
        assertTrue((rowView(homeList(ImageTextSnippetV2Type66.Data(ButtonData("Help", go))), 0) as ImageTextSnippetV2Type66).button.performClick())
    }

    @Test
    fun offerAndScheduleButtonsRunTheirActions() {
        // The offers page loads as it opens: its ticket, offer rows and sheet come from the served page.
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            // The dispatcher answers every request by matching on path prefix. Any other path gets
            // an empty JSON object instead of being left unanswered.
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                    if (request.path!!.startsWith("/offer_wall_v3?")) """{"ticket":{"title":{"text":"50% off"},"clickAction":{"type":"scroll_to_snippet","data":{"id":"C2"}}},
                        "offers":[{"id":"c1","parent_id":"p"},{"id":"c2","parent_id":"p"}],"bottom_sheet":{}}"""
                    else if (request.path!!.startsWith("/order_schedule?")) """{"button":{"text":"Schedule","clickAction":{"type":"deeplink","data":"zomato://schedule"}}}""" else "{}")
            }
            start()
        }
        // Registers a network config whose base URL is the mock server, so the screens opened
        // below fetch from it.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val offers = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://offer_wall_v3?res_id=5").supportFragmentManager.fragments.single() as PromoFragmentV3
        // Waits on the main thread until the ticket has been parsed from the served page.
        com.application.zomato.app.awaitMain { offers.ticketData != null }
        com.application.zomato.app.assertShows(offers.requireView(), "c1", "c2")
        // takeRequest with a zero timeout returns null once the queue is empty, which ends the
        // sequence. any() then checks that one recorded request was the offer-wall call carrying
        // res_id=5.
        assertTrue(generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)?.path }.any { it.startsWith("/offer_wall_v3?") && "res_id=5" in it })
        (offers.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        // Tapping the first child runs the ticket's scroll_to_snippet action, and the scroller is
        // expected to aim at position 1, the second offer.
        assertEquals(1, offers.smoothScroller?.targetPosition)
        // resolveAction is called directly with a deeplink action, and the started activity's data
        // string is expected to be that link.
        offers.getViewModel()!!.resolveAction(null, com.zomato.ui.atomiclib.data.action.ActionItemData("deeplink", "zomato://offers"), null)
        assertEquals("zomato://offers", shadowOf(offers.requireActivity()).nextStartedActivity.dataString)
        // Idling the main looper lets pending work run. After that, the served bottom_sheet is
        // expected to show as the only child fragment, a GenericBottomSheetV2.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offers.childFragmentManager.fragments.single() is com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2)
        // The schedule picker's loaded button runs its action.
        val scheduleHost = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://order_schedule")
        // Idling first makes sure the fragment transaction has committed before fragments.single()
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        val schedule = scheduleHost.supportFragmentManager.fragments.single() as OrderScheduleSelectorFragment
        com.application.zomato.app.awaitMain { schedule.buttonData != null }
        // The server is shut down only after buttonData has arrived, since the picker needs the
        // served button.
        server.shutdown()
        (schedule.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        // After the tap, idling lets the action start its activity and remove the picker, which
        // the last two assertions check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zomato://schedule", shadowOf(scheduleHost).nextStartedActivity.dataString)
        assertFalse(schedule.isAdded)
    }
}
