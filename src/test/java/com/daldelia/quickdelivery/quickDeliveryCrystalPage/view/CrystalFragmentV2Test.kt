/*
 * End-to-end test of the order page. A mock web server answers feed calls, the order crystal page
 * and its later requests. The feed's track-order link opens the page in a host activity, and the
 * test then walks the loaded snippets, both bottom sheets and the map. Feed calls always get "{}";
 * every other request takes the next queued response in order. The main looper is idled while
 * polling so that network results posted to the main thread run. The last step makes a refetch get
 * a 500 and checks the error overlay.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView.ZigZagSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippetView
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    /**
     * Polls for up to 10 seconds, sleeping 20 ms and idling the main looper on each pass; it
     * returns without error on timeout, and the following assertions decide.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun feedOpensTheOrderPageWhichLoadsItsSnippetsAndRetriesAfterAFailure() {
        val server = MockWebServer()
        // Paths containing "/feed" get an empty JSON body without consuming the queue, so feed
        // traffic cannot take the page's queued responses.
        server.dispatcher = object : okhttp3.mockwebserver.QueueDispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if ("/feed" in request.path!!) MockResponse().setBody("{}") else super.dispatch(request)
        }
        // First queued body: the header, nine snippet entries in list order, the cancel policy,
        // the small-indicator flag, map data with padding [0,90], and the marker's info-window
        // action.
        server.enqueue(MockResponse().setBody("""{"header":{"title":{"text":"Order 12"}},"results":[
            {"crystal_snippet_type_2":{"title":{"text":"Packed"},"click_action":{"type":"api_call_on_tap","data":{"url":"order/ack"}}}},{"crystal_snippet_type_6":{"title":{"text":"Rider"}}},
            {"faq_card":{"title":{"text":"FAQ"}}},{"zigzag":{"bg_color":1}},{"delivery_instruction":{"title":{"text":"Leave at door"}}},
            {"promise_time":{"title":{"text":"10 mins"}}},{"cancel_order_timer":{"button":{"text":"Cancel"}}},{"type_header":{"title":{"text":"Items"},"click_action":{"type":"generic_bottom_sheet","data":{"header":{"text":"Help"},"actions_text":{"text":"Pick one"},"bottom_button":{"text":"Call"},"items":[{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Missing item"}}},{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Late rider"}}}]}}}},
            {"refund_timeline":{"footer":{"rightIcon":{"click_action":{"type":"deeplink","data":"app://refund"}}}}}],
            "cancel_order_policy":{"heading":{"text":"No refund after packing"}},"small_indicator":true,"map_data":{},"map_padding":[0,90],"marker_info_window":{"clickAction":{"type":"deeplink","data":"app://rider"}}}"""))
        // The second response is an empty body for the type-2 snippet's api_call_on_tap; the third
        // is a 500 for the refetch that follows it.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        // Points RetrofitHelper at the server's base URL, so the client's calls land on it.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))

        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        // Finds the track-order link by its visible string under the address bar's parent;
        // single() fails if it is missing or appears twice.
        val link = ArrayList<View>().also { (feed.addressBar.parent as View).findViewsWithText(it, feed.getString(R.string.qd_track_order), View.FIND_VIEWS_WITH_TEXT) }
        link.single().performClick()
        // The intent the feed started is replayed into FragmentHostActivity, which must host
        // exactly one CrystalFragmentV2.
        val intent = shadowOf(feed).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.single() as CrystalFragmentV2
        val b = fragment.getBinding()

        // Skips feed requests until the first other request arrives; each wait lasts up to 10
        // seconds.
        val first = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { "/feed" !in it.path!! }
        // The page request goes to the crystal endpoint with a lang query parameter.
        assertTrue(first.path!!.startsWith("/gw/quick_delivery/order/crystal?lang="))
        // The request must carry the API key header with the configured value.
        assertEquals("YOUR_API_KEY", first.getHeader(RetrofitHelper.API_KEY_HEADER))
        idleUntil { fragment.isContentLoaded }
        assertEquals("Order 12", b.toolbarLayout.headerTitle.text.toString())
        assertEquals(View.VISIBLE, b.toolbar.visibility)
        assertEquals(View.GONE, b.loadingErrorOverlay.visibility)
        assertEquals(View.VISIBLE, b.timelineContainer.visibility)
        val list = b.timelineRecyclerView
        // Measured and laid out at exactly 1080 by 20000 pixels so the RecyclerView attaches a
        // child for all nine items, not only those that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Child classes are checked in item order; the refund timeline entry renders as a plain
        // FrameLayout.
        assertEquals(
            listOf(CrystalSnippetViewType2::class.java, CrystalSnippetType6View::class.java, FaqCardView::class.java, ZigZagSnippetView::class.java,
                CartDeliveryInstructionView::class.java, ImageTextSnippetTypePromiseTime::class.java, CancelOrderTimerSnippet::class.java, TypeHeaderView::class.java,
                android.widget.FrameLayout::class.java),
            (0 until list.childCount).map { list.getChildAt(it).javaClass },
        )

        // The countdown's cancel button opens the cancel sheet with the order's policy; its close button dismisses it.
        (list.getChildAt(6) as CancelOrderTimerSnippet).button.performClick()
        // Runs the sheet's pending add so that the lookup by tag finds it; the same call after the
        // close button lets its removal finish.
        fragment.childFragmentManager.executePendingTransactions()
        val sheet = fragment.childFragmentManager.findFragmentByTag("CancelOrderBottomSheet") as CancelOrderBottomSheet
        assertTrue(sheet.viewModel is CancelOrderViewModel)
        // The sheet shows the page-level cancel_order_policy heading, which the timer snippet's
        // own JSON does not contain.
        assertEquals("No refund after packing", sheet.policyView!!.binding.header.text.toString())
        sheet.requireView().findViewById<View>(R.id.back_button).performClick()
        fragment.childFragmentManager.executePendingTransactions()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("CancelOrderBottomSheet") == null)

        // The refund timeline's footer icon runs its action; the header's action opens the generic sheet, whose header closes it.
        (list.getChildAt(8) as android.view.ViewGroup).getChildAt(0).performClick()
        // Index 8 is the refund timeline; tapping its first child runs the footer icon's deeplink
        // action.
        assertEquals("app://refund", shadowOf(host).nextStartedActivity.dataString)
        // Index 7 is the type header, whose click action opens the generic bottom sheet with a
        // header, an actions text, a bottom button and two items.
        list.getChildAt(7).performClick()
        fragment.childFragmentManager.executePendingTransactions()
        val generic = fragment.childFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet
        // The sheet must display the actions text and both item titles.
        com.application.zomato.app.assertShows(generic.requireView(), "Pick one", "Missing item", "Late rider")
        assertEquals(View.VISIBLE, generic.binding.bottomButton.root.visibility)
        ((generic.requireView() as android.view.ViewGroup).getChildAt(0) as TypeHeaderSnippetView).rightButton.performClick()
        // The sheet's first child is a TypeHeaderSnippetView whose right button closes the sheet;
        // the pending removal runs before the tag lookup.
        fragment.childFragmentManager.executePendingTransactions()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("GenericBottomSheet") == null)

        // The page's top holds the order's map, whose tapped info window runs its action.
        val top = fragment.childFragmentManager.findFragmentById(R.id.base_fragment_container) as CrystalTopFragmentV2
        // The map_padding pair [0,90] arrives as the second element of the map view's mapData.
        assertEquals(listOf(0, 90), (top.getViewBinding() as com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding).mapLayout.mapView.mapData!!.second)
        // Calling onMapReady directly with this GoogleMap registers the page's map listeners on
        // it.
        val map = com.google.android.gms.maps.GoogleMap().also { top.mapView!!.mapFragment!!.onMapReady(it) }
        // small_indicator set to true shows the header's indicator view.
        assertEquals(View.VISIBLE, top.requireBinding().headerContainer.indicatorView.visibility)
        // Clicking the info window runs marker_info_window's click action, which starts the rider
        // deeplink.
        map.infoWindowClickListener.onInfoWindowClick(com.google.android.gms.maps.model.Marker())
        assertEquals("app://rider", shadowOf(host).nextStartedActivity.dataString)

        // A snippet's call that goes through refetches the page; that load fails: the overlay shows and the shimmer stops.
        list.getChildAt(0).performClick()
        // The first child's api_call_on_tap gets the queued "{}" and then refetches the page,
        // which gets the queued 500; the wait ends when the error overlay shows.
        idleUntil { b.loadingErrorOverlay.visibility == View.VISIBLE }
        // On failure the shimmer layout must be hidden.
        assertEquals(View.GONE, b.shimmerCrystalLayout.rootView.visibility)
        // Stops the server and releases its port.
        server.shutdown()
    }
}
