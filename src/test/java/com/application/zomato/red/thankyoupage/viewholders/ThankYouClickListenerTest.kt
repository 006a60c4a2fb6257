/*
 * Robolectric tests that tap buttons, pills, photos and snippets on real views and fragments, then
 * check what each tap caused: listener calls, tracked table names, started intents, toasts or
 * LiveData values. Every test shares one ListHost activity built for the test instance. A
 * recording AtomicLibProvider is installed in init and removed in tearDown, so `tracked` only
 * holds clicks from the current test. The `show` helper attaches a fragment and drains the main
 * looper before returning, so callers can assert on views right after it.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.GoldThankYouListener
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInteraction
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel
import com.zomato.library.mediakit.reviews.writereview.WriteReviewExitDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThankYouClickListenerTest {

    /**
     * Hosts HomeListFragment, which reports scroll-to-top requests to its activity through
     * ScrollToTopListener; `scrolled` counts those calls so the pill check can expect 0 and then
     * 1.
     */
    class ListHost : FragmentActivity(), HomeListFragment.ScrollToTopListener {
        var scrolled = 0
        override fun onScrollToTop() { scrolled++ }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh activity;
     * setup() drives it through create, start and resume before any fragment is added.
     */
    private val host = Robolectric.buildActivity(ListHost::class.java).setup().get()
    /**
     * Gets one entry per trackClick call, which is null when the click carried no tracking data.
     */
    private val tracked = ArrayList<String?>()

    /**
     * Runs for each test instance, so the global provider is replaced before every test and points
     * at that instance's `tracked` list.
     */
    init {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                // Only the first TrackingData's tableName is kept; eventType and extra are
                // ignored, so assertions compare table names alone.
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    tracked += trackingData?.trackingDataList?.firstOrNull()?.tableName
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // The provider is global, so clearing it keeps this class's recorder from receiving clicks
        // made in other test classes.
        AtomicLibInit.provider = null
    }

    /**
     * Attaches the fragment to the activity's content container with commitNow, so it is added
     * synchronously. It then idles the main looper so posted work such as LiveData deliveries runs
     * before the caller asserts.
     */
    private fun <T : Fragment> show(fragment: T, args: Bundle? = null): T {
        // Arguments are set before the transaction so the fragment's creation callbacks can
        // already read them.
        fragment.arguments = args
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun pageButtonsActOnTheirPages() {
        val opened = ArrayList<String?>()
        // Records each deeplink the renderer hands to GoldThankYouListener, in click order.
        val renderer = GoldThankYouContentRenderer(object : GoldThankYouListener { override fun onDeeplinkClicked(deeplink: String?) { opened += deeplink } })
        val holder = renderer.createViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) })
        renderer.bindView(GoldThankYouContentRenderer.Data(goldThankYouModel = GoldThankYouModel(
            GoldThankYouModel.ActionButton("Explore", "zomato://gold", listOf(TrackingData("gold_cta"))))), holder)
        holder.primaryButton.performClick()
        assertEquals(listOf<String?>("zomato://gold"), opened)
        assertEquals(listOf<String?>("gold_cta"), tracked)

        // The delight flow's page loads its flow; the served button starts it.
        val server = com.application.zomato.app.serveApi("""{"button":{"clickAction":{"type":"deeplink","data":"delight"}}}""")
        // Opening the deeplink starts the delight activity, which loads the flow from the served
        // response for flow_id f1.
        val flow = com.application.zomato.app.openLink<DelightFlowActivity>("zomato://delight_flow?flow_id=f1")
        val delight = flow.supportFragmentManager.findFragmentByTag(DelightFlowActivity.PAGE_TAG) as DelightFlowFragment
        // Polls the main thread until the start-flow LiveData holds data, which means the served
        // response was parsed.
        com.application.zomato.app.awaitMain { delight.delightFlowViewModel!!.startFlowLD.value?.data != null }
        // Checks that the request carried the flow id from the link plus the lang and app_version
        // query parameters.
        assertEquals("/delight_flow?flow_id=f1&lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        // The button's click action comes from the served JSON, so tapping it starts an activity
        // whose data string is "delight".
        delight.actionButton!!.performClick()
        assertEquals("delight", shadowOf(flow).nextStartedActivity.dataString)

        val api = ApiCallActionData("contacts/delete")
        // The bottom button's click action is an api_call wrapping `api`; it is passed in through
        // the fragment arguments.
        val someone = show(OrderForSomeOneFragment(), Bundle().apply { putSerializable(OrderForSomeOneFragment.ARG_BUTTON, ButtonData(clickAction = ActionItemData("api_call", api))) })
        someone.bottomButton!!.performClick()
        // The tap publishes the same ApiCallActionData into apiActionLd; assertEquals compares
        // with equals.
        assertEquals(api, someone.orderForSomeOneViewModel!!.apiActionLd.value)

        // OrderingTracker.events is shared across tests, so it is cleared to count only the pill
        // taps below.
        OrderingTracker.events.clear()
        val list = show(HomeListFragment())
        val pill = View(host)
        list.showScrollToTop(pill, TagData(TextData("Top"), clickAction = ActionItemData("open_tab")))
        pill.performClick()
        // With an "open_tab" action the tap leaves the pill visible and does not call
        // onScrollToTop.
        assertEquals(View.VISIBLE to 0, pill.visibility to host.scrolled)
        list.showScrollToTop(pill, TagData(TextData("Top"), clickAction = ActionItemData("scroll_to_top")))
        pill.performClick()
        // With "scroll_to_top" the tap hides the pill and calls the host listener once.
        assertEquals(View.GONE to 1, pill.visibility to host.scrolled)
        // Across the two taps exactly one tag_click event is logged, carrying the tag text "Top",
        // "home" and a null third value.
        assertEquals(listOf("tag_click" to listOf<String?>("Top", "home", null)), OrderingTracker.events)
    }

    @Test
    fun photoTapsPickWithinTheLimits() {
        // Two photos and two videos; only the first video's duration value is over the limit that
        // the toast below names.
        val photos = listOf(Photo("p1"), Photo("p2"), Video("v1", 31_000), Video("v2", 500))
        // The bundle caps selection at 2 and turns on the default toast, which the limit checks
        // below rely on.
        val vm = PhotoSelectionViewModel(host, Bundle().apply { putInt("max_selection_count", 2); putBoolean("should_show_default_toast", true) }, photos)
        val picked = ArrayList<List<String>>()
        vm.onSelectionChanged = { list -> picked += list.map { it.imageUri } }
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = vm.adapter }
        // The RecyclerView has to be measured and laid out before it creates any view holder;
        // without this findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        fun tap(i: Int) = (rv.findViewHolderForAdapterPosition(i)!!.itemView as ImageView).performClick()

        // The too-long video is rejected with a toast, and the selection callback still fires with
        // an empty list.
        tap(2)
        assertEquals("Videos can be up to 30 seconds long", ShadowToast.getTextOfLatestToast())
        // v2 and then p1 are picked. The third tap would exceed the cap of 2, so it shows the
        // limit toast and re-emits the unchanged list.
        tap(3); tap(0); tap(1)
        assertEquals("You can pick up to 10", ShadowToast.getTextOfLatestToast())
        tap(3)
        // Trace: [] from the rejected video, [v2], [v2,p1], [v2,p1] from the refused pick, then
        // [p1] once v2 is tapped again and deselected.
        assertEquals(listOf(listOf(), listOf("v2"), listOf("v2", "p1"), listOf("v2", "p1"), listOf("p1")), picked)
        assertEquals(1, vm.selectionCount.value)

        val own = listOf(Photo("a"), Photo("b"))
        // With source EDIT_PROFILE and no max count, holders are created and bound by hand instead
        // of through layout.
        val profile = PhotoSelectionViewModel(host, Bundle().apply { putSerializable("source", SelectMediaSource.EDIT_PROFILE) }, own)
        own.indices.forEach { i -> profile.adapter.onCreateViewHolder(rv, 0).apply { profile.adapter.onBindViewHolder(this, i) }.itemView.performClick() }
        // Tapping a and then b leaves only b selected and clears a's isSelected flag, so this
        // source keeps a single selection.
        assertEquals(listOf("b") to false, profile.selectionStore.selectedPhotoList()!!.map { it.imageUri } to own[0].isSelected)
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        val heard = ArrayList<Any?>()

        val delivery = CartDeliveryInstructionData(title = TextData("Delivery"))
        CartDeliveryInstructionView(host, interaction = object : CartDeliveryInteraction {
            override fun onCartDeliveryInstructionItemClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData) {}
            override fun onCartDeliveryInstructionItemButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData) {}
            override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) { heard += data }
            override fun onCartDeliveryInstructionBottomButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData?) {}
        }).apply { setData(delivery) }.performClick()

        val tip = ToolTipConfigData("Browse menu")
        val fabIcon = View(host)
        // setTooltipIcon wires the icon's click to the listener's showTooltip, passing the same
        // config object.
        MenuFab.setTooltipIcon(fabIcon, object : MenuFab.MenuFabListener { override fun showTooltip(config: ToolTipConfigData?) { heard += config } }, tip)
        fabIcon.performClick()

        val toggle = FilterObject.FilterButtonState("Veg", isToggleButton = true, selectedClickAction = ActionItemData("veg_on"), unselectedClickAction = ActionItemData("veg_off"))
        val sheetPill = FilterObject.FilterButtonState("Sort", modalKey = "sort")
        val pillListener = object : PillView.PillViewInteraction {
            override fun onFilterButtonClicked(button: FilterObject.FilterButtonState, action: ActionItemData?) { heard += action?.actionType }
            override fun onFilterPillClicked(modalKey: String?, button: FilterObject.FilterButtonState) { heard += modalKey }
        }
        // On the toggle pill the first tap sends selectedClickAction ("veg_on") and the second
        // sends unselectedClickAction ("veg_off"). The pill with a modalKey goes to
        // onFilterPillClicked with "sort" instead.
        PillView(host, pillListener).apply { setData(toggle); performClick(); performClick(); setData(sheetPill); performClick() }

        val suggestion = ActionItemData("search")
        AutoSuggestGenericViewHolder(TextView(host), object : AutoSuggestGenericViewHolder.SuggestionInteraction {
            override fun onSuggestionClicked(action: ActionItemData) { heard += action }
        }).apply { bind("Pizza", suggestion) }.itemView.performClick()

        val discard = ActionItemData("discard")
        WriteReviewExitDialog(host, object : WriteReviewExitDialog.Callback { override fun onNegativeAction(action: ActionItemData?) { heard += action } })
            .apply { setData(AlertData(TextData("Leave?"), ButtonData(text = "Discard", clickAction = discard))) }.negativeButton.performClick()

        val step = TimelineData("Ring the bell")
        TimelineType3(host, object : TimelineType3.Interaction { override fun onTimelineType3InstructionEdit(data: TimelineData?, position: Int) { heard += data; heard += position } })
            .apply { setData(step, 3) }.performClick()

        // Order matters: each entry is appended by the matching listener at the moment of its tap.
        assertEquals(listOf(delivery, tip, "veg_on", "veg_off", "sort", suggestion, discard, step, 3), heard)

        val header = CartHeaderViewHolder(TextView(host)).apply { bind(CartHeaderData("Cart", ActionItemData("deeplink", "cart"))) }
        header.itemView.performClick()
        // The header's deeplink action starts an activity whose data string is the action's data.
        assertEquals("cart", shadowOf(host).nextStartedActivity.dataString)
    }
}
