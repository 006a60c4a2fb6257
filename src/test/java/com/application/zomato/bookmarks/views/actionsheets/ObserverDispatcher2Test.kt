/*
 * Robolectric tests that push values into a screen's LiveData, or press its controls, and then
 * check the visible result: visibility and text, an activity finishing, a started intent or a host
 * callback. The show helper hosts a fragment in a new FragmentActivity with a synchronous commit.
 * The network-backed tests start a MockWebServer and register a network config with its base URL
 * through RetrofitHelper. They then poll the main looper until the screen's resource stops loading
 * or an intent is started, each under a time limit.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.application.zomato.app.assertShows
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcher2Test {

    /**
     * commitNow means the fragment's view exists when this returns. Each call builds its own
     * activity.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun dineProcessingMessageShowsThenNullHides() {
        val fragment = show(DineSuborderCartFragment())
        // A message makes the container visible and shows the text; a null value hides it.
        fragment.processingPaymentLD.value = "Processing payment"
        assertEquals(View.VISIBLE, fragment.processingPaymentContainer.visibility)
        assertEquals("Processing payment", fragment.processingPaymentText.text.toString())
        fragment.processingPaymentLD.value = null
        assertEquals(View.GONE, fragment.processingPaymentContainer.visibility)
    }

    @Test
    fun dineSheetIsRebuiltWithItsDataAfterRecreate() {
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        // The sheet is shown with default data under the tag DineBottomSheet.
        DineBottomSheet(ZDineBottomSheetData(), null).show(controller.get().supportFragmentManager, "DineBottomSheet")
        // Runs the pending show transaction, so the sheet is in the manager before the activity is
        // recreated.
        controller.get().supportFragmentManager.executePendingTransactions()
        // Recreation destroys and rebuilds the activity. The restored sheet must be the only
        // fragment and must still hold its data.
        val sheet = controller.recreate().get().supportFragmentManager.fragments.single() as DineBottomSheet
        assertTrue(sheet.data is ZDineBottomSheetData)
    }

    @Test
    fun feedbackBackClosesAtOnceUntilTheFormHasLoaded() {
        // The dispatcher below reads this value. While it is oops the server answers 500; after it
        // changes, the server answers 200 with the new body.
        var body = "oops"
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setResponseCode(if (body == "oops") 500 else 200).setBody(body)
            }
            start()
        }
        // Points the Retrofit setup at the mock server's base URL.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        // Opens the feedback page with rating 4, source crystal and order_id 7. It waits up to 10
        // seconds for the resource to stop loading, then presses back.
        fun open(): FeedbackFragment {
            val intent = com.zomato.reviewsFeed.feedback.FeedbackActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel(4, "crystal", hashMapOf("order_id" to "7")))
            val fragment = Robolectric.buildActivity(com.zomato.reviewsFeed.feedback.FeedbackActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as FeedbackFragment
            val resource = fragment.viewModel!!.repository.getResourceLiveData()
            val until = System.currentTimeMillis() + 10_000
            // Each pass sleeps briefly and idles the main looper, so results posted to the main
            // thread reach the LiveData. The loop stops at the deadline even if the resource is
            // still loading.
            while (resource.value?.status == com.zomato.commons.network.Resource.Status.LOADING && System.currentTimeMillis() < until) { Thread.sleep(20); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            return fragment
        }
        // The form did not load, so leaving closes the page at once without an alert.
        val failed = open()
        // The failed load sets closeEvent and finishes the page at once.
        assertEquals(Unit, failed.viewModel!!.closeEvent.value)
        assertTrue(failed.requireActivity().isFinishing)
        val url = server.takeRequest().requestUrl!!
        // The request carries rating and order_id as query parameters.
        assertEquals(listOf("/feedback/form", "4", "7"), listOf(url.encodedPath(), url.queryParameter("rating"), url.queryParameter("order_id")))
        // Once loaded (its title, a question row, sendable) with nothing unsaved, leaving asks with no alert, so the page closes without one.
        body = """{"title":"Rate","items":[{"type":"feedback_item_rate_vh","snippetData":{}}],"submit_enabled":true}"""
        val loaded = open()
        // Expects the title, one row, and the submit button enabled.
        assertEquals(listOf("Rate", 1, true), listOf(loaded.toolbar.title, loaded.getFeedbackAdapter().itemCount, loaded.submitButton.isEnabled))
        // With nothing unsaved, closeEvent stays null, yet the activity still finishes.
        assertNull(loaded.viewModel!!.closeEvent.value)
        assertTrue(loaded.requireActivity().isFinishing)
        server.shutdown()
    }

    @Test
    fun qrOverlayTypeTogglesOverlayView() {
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java).setup().get()
        // Replaces the overlay view with a bare hidden view, so only its visibility is checked.
        activity.overlayView = View(activity).apply { visibility = View.GONE }
        // Overlay type 1 must show the view and type 0 must hide it.
        activity.overlayLD.value = NitroOverlayData().apply { overlayType = 1 }
        assertEquals(View.VISIBLE, activity.overlayView?.visibility)
        activity.overlayLD.value = NitroOverlayData().apply { overlayType = 0 }
        assertEquals(View.GONE, activity.overlayView?.visibility)
    }

    @Test
    fun qrTorchTogglesAndATypedCodeRunsWhatItResolvesTo() {
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            // One queued response that resolves to a deeplink action.
            enqueue(okhttp3.mockwebserver.MockResponse().setBody("""{"action_data":{"type":"deeplink","data":"zomato://table/4"}}"""))
            start()
        }
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java).setup().get()
        // The flash toggle must switch the camera source to torch mode.
        activity.flashToggleView!!.performClick()
        assertEquals("torch", activity.cameraSource!!.flashMode)
        // Field i gets the text 4 followed by i. With two fields this gives 40 and 41, which join
        // into the code 4041 seen in the request.
        activity.inputFields.forEachIndexed { i, field -> field.inputEditText.setText("4$i") }
        activity.submitButton!!.performClick()
        assertEquals("/qr/resolve?code=4041&lang=en&app_version=5.1.7", server.takeRequest().path)
        var opened: android.content.Intent? = null
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper each time, until the resolved deeplink
        // starts an activity.
        while (opened == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        }
        assertEquals("zomato://table/4", opened!!.dataString)
        server.shutdown()
    }

    @Test
    fun mediaButtonTextAwardsReloadAndPlayerClose() {
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java).setup().get()
        // The buttonText LiveData drives the bottom button's primary text.
        preview.viewModel.buttonText.value = "Upload 3 photos"
        assertEquals("Upload 3 photos", preview.binding.bottomButton.buttonPrimaryText)

        // The awards page loads on open and on a reload.
        serveApi("""{"header":{"type":"header_snippet_type_5","snippetData":{"title":{"text":"Awards"}}},"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Best of 2026"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Newcomers"}}}]}""", "{}")
        val awards = openLink<FragmentActivity>("zomato://awards").supportFragmentManager.fragments.single() as ZomatoAwardsFragment
        awaitMain { awards.adapter!!.items.isNotEmpty() }
        assertEquals("Awards", awards.header.data?.title?.text)
        assertShows(awards.requireView(), "Best of 2026", "Newcomers")
        // A reload fetches again. With the empty second response, the header data becomes null.
        awards.reloadLD.value = Unit
        awaitMain { awards.header.data == null }

        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        // A closeEvent alone finishes the player.
        player.closeEvent.value = Unit
        assertTrue(player.isFinishing)
    }

    /**
     * Counts onEventReceived calls, so the test can see what reaches the communicator.
     */
    class MenuHost : FragmentActivity(), MenuFragment.Communicator {
        var events = 0
        override fun handleButtonClick(buttonData: ButtonData?) {}
        override fun onEventReceived() {
            events++
        }
        override fun onMenuRefreshRequested() {}
    }

    @Test
    fun menuHostEventReachesCommunicator() {
        val host = Robolectric.buildActivity(MenuHost::class.java).setup().get()
        val menu = MenuFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        // Even a null emission must reach the host as one event.
        menu.hostEventLD.value = null
        assertEquals(1, host.events)
    }
}
