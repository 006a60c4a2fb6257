/*
 * Drives click handlers on real screens, fragments, view holders and views under Robolectric. It
 * checks what each tap changes: view state, finished activities, started intents, tracking calls
 * and listener callbacks. Each test instance builds its own FragmentActivity host and installs an
 * AtomicLibProvider whose dispatcher turns every trackClick into a string in `tracked`; tearDown
 * removes that provider again. Fragments go through `show`, which attaches them and drains the
 * main looper so their views exist before any click. Dismissals are posted, so tests idle the
 * looper after a dismissing tap before they check `isAdded`.
 */
package com.application.zomato.activities

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.data.CurtainData
import com.application.zomato.tabbed.data.SearchHeaderData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolderV3
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.ReorderListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DispatchClickListenerTest {

    /**
     * Built and set up when the instance is created. JUnit makes one instance per test, so no
     * fragment or started intent carries over from one test to the next.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val tracked = ArrayList<String>()

    init {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    // Records the first tracking entry's table name followed by the extra map. A
                    // tap tracked with table train and extra pnr=4512 becomes "train {pnr=4512}".
                    // A null tracking data or an empty list puts "null" in front.
                    tracked += "${trackingData?.trackingDataList?.firstOrNull()?.tableName} $extra"
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // Cleared after every test so this instance's recording dispatcher does not stay installed
        // for the next test.
        AtomicLibInit.provider = null
    }

    private fun <T : Fragment> show(fragment: T): T {
        // DialogFragment.show only schedules its transaction, while commitNow adds a plain
        // fragment to the content frame at once. The idle below runs what show scheduled.
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Returns the first view placed in the activity's content frame. The !! throws if there is no
     * such frame.
     */
    private fun content(activity: android.app.Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun screenClicksActOnTheirScreens() {
        val about = com.application.zomato.app.openLink<AboutUsActivity>("zomato://about")
        content(about).performClick()
        // One tap on the content root counts exactly one header tap in the about screen's view
        // model.
        assertEquals(1, about.binding.viewModel.headerTaps)

        // Emptied first so that single() below fails unless this tap queues exactly one
        // language_change event.
        Jumbo.queue.clear()
        val language = com.application.zomato.app.openLink<ChooseLanguageActivity>("zomato://language?source=profile")
        content(language).performClick()
        assertTrue(language.isFinishing)
        // The link's source parameter, profile, must come back at index 8 of that event's values.
        assertEquals("profile", Jumbo.queue.single { it.eventName == "language_change" }.values[8])

        val qr = Robolectric.buildActivity(QrCaptureActivity::class.java).setup().get()
        // Text typed before the tap lets the next assertion show that expanding clears the first
        // input field.
        qr.inputFields[0].inputEditText.setText("12")
        qr.collapsedView!!.performClick()
        assertEquals("expanded", qr.viewState)
        assertEquals("", qr.inputFields[0].inputEditText.text.toString())
        assertTrue(qr.collapsedView!!.visibility == View.GONE && qr.expandedView!!.visibility == View.VISIBLE)

        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        (content(web) as ViewGroup).getChildAt(0).performClick()
        assertTrue(web.isFinishing)

        val tabs = show(TabsFragment())
        // The toolbar tap reads the deeplink URL from the curtain action in this search header
        // data. The host then starts an activity with that URL as its data.
        tabs.searchHeaderData = SearchHeaderData(CurtainData(ActionItemData("deeplink", "https://site.example/gold")))
        tabs.toolbarView!!.performClick()
        assertEquals("https://site.example/gold", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun trainPnrSubmitTracksShowsTheLoaderAndRunsTheAction() {
        // The served body has two title rows and a Find button whose click action is api_call and
        // whose tracking table is train. The assertions below expect these values.
        val server = com.application.zomato.app.serveApi("""{"items":[{"type":"title_rv","snippetData":{"titleData":{"text":"Coach B2"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Seat 41"}}}],"button":{"text":"Find","clickAction":{"type":"api_call"},"trackingDataList":[{"tableName":"train"}]}}""")
        val train = show(TrainOrderingFragment())
        // Waits until the button has bound data, which needs the served response. Only then can
        // the server be shut down.
        com.application.zomato.app.awaitMain { train.submitButton!!.button.currentData != null }
        server.shutdown()
        com.application.zomato.app.assertShows(train.requireView(), "Coach B2", "Seat 41")
        train.pnrInputField!!.inputEditText.setText("4512")
        train.submitButton!!.button.performClick()
        // The tap is tracked once, with the typed PNR as its extra, and the provider formats it as
        // table name followed by the map.
        assertEquals(listOf("train {pnr=4512}"), tracked)
        // The button stays loading after the tap, and its click action reaches handledActions
        // unchanged.
        assertTrue(train.submitButton!!.isLoading)
        assertEquals(listOf(ActionItemData("api_call")), train.handledActions)
    }

    @Test
    fun menuImageCombosReorderFilterAndAerobarClearAll() {
        val images = ArrayList<String>()
        val item = MenuItemData(id = "7", count = 1)
        val vh = MenuItemViewHolderV3(View(host), View(host), object : MenuItemViewHolderV3.Interaction {
            override fun onMenuItemImageV3Clicked(item: MenuItemData, position: Int, isExpanded: Boolean, fromImage: Boolean, parentId: String?, source: Int, type: String) {
                images += "${item.id} $isExpanded $type"
            }
        })
        vh.dataHolder.menuItemData = item
        // The first tap reports isExpanded false and the second reports true, so the flag passed
        // to the interaction flips between taps.
        vh.imageView.performClick(); vh.imageView.performClick()
        assertEquals(listOf("7 false CARD", "7 true CARD"), images)

        val stepped = ArrayList<String>()
        val burger = MenuItemData(id = "b", count = 1)
        val combos = MenuCombosFragment().apply {
            combosData = MenuCombosFragment.CombosData(listOf(MenuCombosFragment.ItemSection(listOf(MenuCombosFragment.ItemInfo(burger, "m")))))
            viewModel = object : MenuCombosFragment.CombosViewModel {
                override fun onItemStepped(item: MenuItemData?, menuItem: Any?, count: Int, previousCount: Int, isEditFlow: Boolean) { stepped += "${item?.id} $previousCount->$count" }
            }
        }
        show(combos)
        // The count is changed from 1 to 3 after showing, and the done tap reports that as
        // previous and new count.
        burger.count = 3
        // Done reports the step once and dismisses the fragment. The idle lets the dismissal
        // finish before isAdded is checked.
        combos.doneButton.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b 1->3"), stepped)
        assertFalse(combos.isAdded)

        var reorder: Bundle? = null
        val listener = object : ReorderListener { override fun openReorder(bundle: Bundle) { reorder = bundle } }
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java).setup().get()
        // The listener is held only through a WeakReference, and the local val keeps it reachable
        // until the tap.
        summary.reorderData = OrderSummaryActivity.ReorderData(ZTab("o-9", ZTab.Restaurant(42)), WeakReference(listener))
        summary.reorderButton.performClick()
        // The reorder bundle carries the tab's restaurant id under res_id and its id under
        // order_id.
        assertEquals(42 to "o-9", reorder!!.getInt("res_id") to reorder!!.getString("order_id"))

        var cleared: List<FilterObject.FilterItem>? = null
        val filters = show(FilterV14Fragment().apply {
            filterProvider = object : FilterV14Fragment.FilterProvider { override fun getDefaultFilters(modelId: String?) = listOf(FilterObject.FilterItem("veg")) }
            filterListener = object : FilterV14Fragment.FilterListener { override fun onFilterDialogClearAllClicked(defaultFilters: List<FilterObject.FilterItem>?) { cleared = defaultFilters } }
        })
        // Clear all hands the provider's default filters, here one veg item, to the listener and
        // closes the sheet.
        filters.clearAllButton!!.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FilterObject.FilterItem("veg")), cleared)
        assertFalse(filters.isAdded)

        var clearAll: Pair<List<String>?, Int>? = null
        val bar = MultiCardAeroBarView(host)
        bar.aeroBarData = MultiCardAeroBarView.MultiCardData(listOf(AeroBarData("5"), AeroBarData("7")), object : MultiCardAeroBarView.AeroBarClickListener {
            // The listener records the ids and count, then reports the clear as done through the
            // callback straight away.
            override fun onClearAllClicked(resIds: List<String>?, count: Int, callback: MultiCardAeroBarView.ClearAllCallback) { clearAll = resIds to count; callback.onCleared() }
        })
        bar.clearAllButton.performClick()
        assertEquals(listOf("5", "7") to 2, clearAll)
        // After the callback the bar is dismissing, is no longer auto-scrolling and is gone.
        assertTrue(bar.isDismissing && !bar.isAutoScrolling && bar.visibility == View.GONE)
        bar.clearAllButton.performClick()
        assertEquals(2, clearAll!!.second)
    }
}
