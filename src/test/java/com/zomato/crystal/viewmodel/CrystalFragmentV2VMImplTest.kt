/*
 * Robolectric tests of the tracking screen's view model together with its fragment and activity: a
 * page loaded from a MockWebServer API, asset downloads, polling tied to the lifecycle and the
 * active order, EventBus actions, and retry after a failed load. page() builds CrystalActivityV2
 * and finds the fragment by its class-name tag. The first test points Retrofit at the mock server
 * and the shared provider at a logging fake, and sets both back at its end. Waits poll the view
 * model and idle the main looper, because network results are posted back to it.
 */
package com.zomato.crystal.viewmodel

import android.content.Intent
import android.os.Looper
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2VMImplTest {

    /**
     * Defaults to an empty intent, so the page starts without deep link parameters.
     */
    private fun page(intent: Intent = Intent()) = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        .supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2

    @Test
    fun trackingScreenLoadsItsPageFromTheApiAndSchedulesItsNextUpdate() {
        val server = MockWebServer()
        server.start()
        // The page names two rider assets: the first downloads into the cache, the missing one's failure is only logged.
        val page = """{"orderId":"42","stateConfigData":{"crystalType":"v17"},"items":[{"type":"crystal_snippet_type_2","snippetData":{"title":{"text":"Order packed"}}},{"type":"crystal_snippet_type_2","snippetData":{"title":{"text":"Rider nearby"}}}],"assetUrls":["${server.url("/a/rider.glb")}","${server.url("/a/gone.glb")}"],""" +
            """"header":{},"title":"Arriving","showTop":false,"offers":{},"markers":[{"id":"rider","infoWindowData":{"title":{"text":"Rider"},"isVisible":true}}]}"""
        // Routes by request path: the two asset paths get a body and a 404, and every other path,
        // including the page request, gets the page JSON.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = when (request.path) {
                "/a/rider.glb" -> MockResponse().setBody("rider")
                "/a/gone.glb" -> MockResponse().setResponseCode(404)
                else -> MockResponse().setBody(page)
            }
        }
        // A blocking queue, because the asset failure may be logged from a background thread; poll
        // with a timeout waits for it.
        val logged = java.util.concurrent.LinkedBlockingQueue<Throwable>()
        com.zomato.ui.atomiclib.init.AtomicLibInit.provider = object : com.zomato.ui.atomiclib.init.providers.AtomicLibProvider {
            override fun actionDispatcher() = null
            override fun logException(e: Throwable) { logged.add(e) }
        }
        // Registered before the activity is built, so the page's first request goes to the mock
        // server.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        // tab_id=7 from the deep link must reach the API query.
        val crystal = page(com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://crystal?tab_id=7"))!!)
        val vm = crystal.viewModel!!
        // The first request carries the tab id and then the lang and app_version parameters.
        assertEquals("/crystal/v2?tab_id=7&lang=en&app_version=5.1.7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // Waits up to 250 × 20 ms = 5 s for pageState to reach 0, idling the main looper each
        // round so the posted result is applied.
        repeat(250) { if (vm.pageState.value != 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(0, vm.pageState.value)
        // Its v17 type's spacing pads the order's sheet.
        val padding = crystal.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
        // The sheet's content view gets the sushi_spacing_base padding on both the left and the
        // right, compared as a pair.
        assertEquals(padding to padding, crystal.bottomSheet!!.contentView!!.run { paddingLeft to paddingRight })
        assertTrue(vm.isOrderActive())
        // Its served rows show in the order's sheet.
        com.application.zomato.app.assertShows(crystal.bottomSheet!!.requireView(), "Order packed", "Rider nearby")
        // The page's header is shown, its title reaches the top, which hides, and its offers show the radar; closing a marker's info window on its map hides its data and the current one.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment holds the very header object the view model exposes, not a copy.
        assertSame(vm.getHeaderData(), crystal.headerData!!)
        val top = crystal.childFragmentManager.fragments.filterIsInstance<com.zomato.crystal.view.CrystalTopFragmentV2>().single()
        assertEquals("Arriving", top.topSectionTitle.value)
        assertEquals(android.view.View.GONE, top.containerView!!.visibility)
        assertEquals(android.view.View.VISIBLE, top.radarContainer!!.visibility)
        val map = top.mapView!!.mapFragment!!
        // Makes a visible info window the map's current one, so the close can be seen hiding it.
        val current = com.zomato.crystal.data.MapInfoWindowData(null, true).also { map.currentInfoWindowData = it }
        // Closing the window of the marker titled "rider" hides the info window of the marker data
        // with id "rider" and also the current one.
        map.map!!.infoWindowCloseListener.onInfoWindowClose(com.google.android.gms.maps.model.Marker().apply { title = "rider" })
        assertEquals(false to false, map.markerDataList!!.single().infoWindowData!!.isVisible to current.isVisible)
        // Assets are requested in the page's order: rider first, then the missing one.
        assertEquals("/a/rider.glb", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("/a/gone.glb", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // The 404 surfaces as a logged exception whose message starts with "HTTP 404".
        assertTrue(logged.poll(10, TimeUnit.SECONDS)!!.message!!.startsWith("HTTP 404"))
        com.zomato.ui.atomiclib.init.AtomicLibInit.provider = null
        // The downloaded asset is saved under the cache directory's crystal_assets folder, by file
        // name.
        assertEquals("rider", java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "crystal_assets/rider.glb").readText())
        // Live updates are off, so the page fetches itself again after the poll interval.
        shadowOf(Looper.getMainLooper()).idleFor(vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals("/crystal/v2?tab_id=7&lang=en&app_version=5.1.7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        server.shutdown()
        // Points Retrofit back at localhost for later tests.
        RetrofitHelper.register(ZomatoNetworkConfig("http://localhost/"))
    }

    @Test
    fun pageShowsItsMapButtonAndHearsActionsAndThePictureInPictureClose() {
        val screen = Robolectric.buildActivity(CrystalActivityV2::class.java).setup().get()
        val crystal = screen.supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2
        val vm = crystal.viewModel!!
        // shouldShowMap drives the visibility of the map menu button.
        vm.shouldShowMap.value = true
        assertEquals(android.view.View.VISIBLE, crystal.mapsMenuButton!!.visibility)
        val action = com.zomato.ui.atomiclib.data.action.ActionItemData("track")
        // An action posted as a CrystalActionEvent on the EventBus ends up in actionItemLiveData.
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.crystal.data.CrystalActionEvent, action))
        assertEquals(action, vm.actionItemLiveData.value)
        // An added instruction rebuilds the page's rows as the page's instruction list, which the page shows.
        val row = com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData("Ring")
        // Rows are set before the add action, because the instruction list is rebuilt from them.
        vm.rvItems.value = listOf(row)
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.crystal.data.CrystalActionEvent,
            com.zomato.ui.atomiclib.data.action.ActionItemData("add", com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction("no onion"))))
        assertEquals(listOf(row), vm.instructionsLiveData.value)
        // The fragment observes the instruction list, which is how the page shows it.
        assertTrue(vm.instructionsLiveData.hasActiveObservers())
        // A PiP close event for order "42" moves the activity's pipState to EXITED.
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.crystal.data.PipCloseEvent, com.zomato.crystal.data.PipCloseEventData("42")))
        assertEquals(CrystalActivityV2.PIPState.EXITED, screen.pipState)
    }

    @Test
    fun pollingRefreshesOnlyWhileTheOrderIsActive() {
        // The controller is kept so the test can pause and resume the activity.
        val screen = Robolectric.buildActivity(CrystalActivityV2::class.java).setup()
        val vm = (screen.get().supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2).viewModel!!
        var refreshes = 0
        // Counts every refresh the polling fires.
        vm.refreshEvent.observeForever { refreshes++ }
        // The page's resume started the polling; an inactive order is not refreshed.
        vm.setActiveOrder(null)
        shadowOf(Looper.getMainLooper()).idleFor(vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(0, refreshes)
        vm.setActiveOrder(ActiveOrder("42"))
        // A rider's tracking ping is sent on as a ping row.
        com.library.zomato.jumbo2.Jumbo.payloadQueue.clear()
        vm.mqttTrackingLD.value = com.zomato.crystal.data.MqttCrystalTrackingMessagePayload("42")
        // The tracking message is queued as one "ping_tracking" event whose payload carries the
        // order id.
        assertTrue(com.library.zomato.jumbo2.Jumbo.payloadQueue.single().run { eventName == "ping_tracking" && payload.contains("\"orderId\":\"42\"") })
        // Back in front, the page polls its active order again.
        screen.pause().resume()
        // After resuming, two intervals give two refreshes, and each poll records pollInterval as
        // its pollTime.
        shadowOf(Looper.getMainLooper()).idleFor(2 * vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(2, refreshes)
        assertEquals(listOf(vm.pollInterval, vm.pollInterval), vm.pollDataTrackingList.map { it.pollTime })
        // While paused, the same two intervals add no refreshes.
        screen.pause()
        shadowOf(Looper.getMainLooper()).idleFor(2 * vm.pollInterval, TimeUnit.MILLISECONDS)
        assertEquals(2, refreshes)
    }

    @Test
    fun aFailedLoadShowsTheRetryOverlayThatTurnsBothShimmersOn() {
        val crystal = page()
        val vm = crystal.viewModel!!
        // The load is expected to fail; this waits up to 5 s for the retry overlay to show.
        repeat(250) { if (crystal.overlay!!.visibility != android.view.View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Retry turns on both the page shimmer and the toolbar shimmer.
        crystal.overlay!!.retryButton.itemView.performClick()
        assertTrue(vm.showShimmerLiveData.value!!)
        assertTrue(vm.showToolbarShimmerLiveData.value!!)
    }
}
