/*
 * Robolectric tests checking that taps on rows, snippets, fragments, sheets and screens reach the
 * listener, view model or screen action wired to them. Each test instance builds one
 * FragmentActivity host. The show helper attaches fragments to that host, DialogFragments through
 * show() and others through a synchronous commit, then drains the main looper so views exist
 * before any click. Callbacks are recorded into local lists or counters, then checked for count
 * and order. Some tests also use a web server, the event bus, and Robolectric shadows for started
 * activities, connectivity and permission requests.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.google.android.gms.cloudmessaging.b_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationPermissionTracking
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartLocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.utils.DrawerEventKey
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.viewmodels.ChatFormViewModel
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.search.recyclerview.LocationSearchActionRow
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerForwardsTest {

    /**
     * JUnit creates a fresh test instance for each test method, so each test gets its own host and
     * fragment manager.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Returns the same fragment so callers can read its views right after it is shown.
     */
    private fun <T : Fragment> show(fragment: T): T {
        // A DialogFragment must go through show() so its dialog is created; adding it to a
        // container would not create one.
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Work posted during attach, such as observers or view setup, runs here before the caller
        // clicks.
        idle()
        return fragment
    }

    /**
     * Runs every task already due on the main looper without advancing the clock, so delayed work
     * stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rowsAndSnippetsHandTheirTapsToTheirListeners() {
        // One label is added per callback; the final assertion checks both that each fired and
        // their order, so every listener except gold must fire synchronously when clicked.
        val taps = ArrayList<String>()
        MenuActionViewHolder(View(host), object : MenuActionViewHolder.Interaction { override fun onActionClicked() { taps += "action" } }).itemView.performClick()
        MenuCartLocationViewHolder(View(host), object : MenuCartLocationViewHolder.Interaction { override fun onLocationActionClicked() { taps += "location" } }).itemView.performClick()
        CartItemViewHolder(View(host), object : CartItemViewHolder.Interaction { override fun onItemClicked() { taps += "item" } }).itemView.performClick()
        // The click listener is called directly with a null view, so it must not depend on the
        // view passed in.
        MenuCustomizationViewModel(object : MenuCustomizationViewModel.ActionListener { override fun onActionClicked() { taps += "customization" } }).actionClickListener.onClick(null)
        ChatSnippetView(host).apply { interaction = object : ChatSnippetView.Interaction { override fun onSnippetClicked() { taps += "chat" } } }.performClick()
        LocationSearchActionRow(View(host), object : LocationSearchRvCallbacks.Interaction { override fun onItemClicked() { taps += "search" } }).itemView.performClick()
        val delight = show(DelightFlowFragment())
        // The listener is placed on the action button, but the root is clicked, so the test
        // expects a tap on the root to reach the action button.
        delight.actionButton!!.setOnClickListener { taps += "delight" }
        delight.requireView().performClick()
        val gold = GoldUnlockView(host).apply { interaction = object : GoldUnlockView.Interaction { override fun onUnlockClicked() { taps += "gold" } } }
        // Attaching the view lets any delayed work it posts go onto the main looper instead of
        // waiting for an attach.
        host.setContentView(gold)
        gold.performClick()
        // Right after the click nothing is recorded yet, because the unlock callback is deferred.
        assertFalse(taps.contains("gold"))
        // Advancing the clock by the view's own actionDelayMillis runs the deferred callback,
        // which is why gold comes last in the list.
        shadowOf(Looper.getMainLooper()).idleFor(gold.actionDelayMillis, TimeUnit.MILLISECONDS)
        assertEquals(listOf("action", "location", "item", "customization", "chat", "search", "delight", "gold"), taps)
    }

    @Test
    fun videoFormAndOfferClicksActOnTheirOwners() {
        var playing = false
        // The player only toggles a flag, so the test can read the play state that the view's
        // clicks drive.
        val player = object : PlayerHelper {
            override fun isPlaying() = playing
            override fun play() { playing = true }
            override fun pause() { playing = false }
        }
        val video = ZFloatingFullVideoView(host).apply { videoViewModel = VideoViewModel(player) }
        // The first click must start playback and the second must pause it, so the view chooses
        // play or pause from isPlaying.
        video.performClick(); assertTrue(playing)
        video.performClick(); assertFalse(playing)

        // The view model and one response are set before the fragment is shown, so the click
        // submits them.
        val form = show(ChatFormFragment().apply { chatViewModel = ChatFormViewModel("form-1"); formResponses["name"] = "Asha" })
        form.requireView().performClick()
        // The submitted value pairs the form id with the collected responses.
        assertEquals("form-1" to mapOf("name" to "Asha"), form.chatViewModel!!.submittedForm.value)

        var knowMore: Any? = null
        OfferWallView(host).apply {
            interaction = object : OfferWallView.Interaction { override fun onKnowMoreClicked(promoData: com.library.zomato.ordering.offerwall.data.OfferWallPromoData?, extra: Any?) { knowMore = promoData } }
            promoData = com.library.zomato.ordering.offerwall.data.OfferWallPromoData()
        }.knowMoreButton.performClick()
        // A non-null result shows that the view passes its own promoData to onKnowMoreClicked.
        assertTrue(knowMore != null)

        var dismissed = 0
        val sheet = show(PostOrderPaymentBottomSheet().apply { listener = object : PostOrderPaymentBottomSheet.Listener { override fun onDismissClicked() { dismissed++ } } })
        (sheet.requireView() as android.view.ViewGroup).getChildAt(0).performClick(); idle()
        // One tap gives one dismiss callback, sets isActionTaken, and removes the sheet once the
        // looper has run.
        assertTrue(dismissed == 1 && sheet.isActionTaken && !sheet.isAdded)
    }

    @Test
    fun screenButtonsSaveCloseAndNavigate() {
        // The linked review page loads its items; without a network its retry asks for nothing.
        val server = com.application.zomato.app.serveApi("""{"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Rate your meal"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Rate the rider"}}}]}""")
        // The served body has two title rows, which is why the test below waits for an adapter
        // count of 2.
        val nps = com.application.zomato.app.openLink<com.application.zomato.npsreview.NpsReviewActivity>("zomato://nps")
        val page = nps.supportFragmentManager.fragments.single() as com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
        // Waits on the main thread until both served rows are in the adapter, since the load
        // completes asynchronously.
        com.application.zomato.app.awaitMain { page.recyclerView!!.adapter!!.itemCount == 2 }
        com.application.zomato.app.assertShows(page.requireView(), "Rate your meal", "Rate the rider")
        // takeRequest returns the first recorded request; its path includes the query parameters
        // the app appends.
        assertEquals("/nps_review?lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        // The server is shut down and the active network is cleared before retry is called.
        shadowOf(host.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        nps.viewModel!!.retryClickListener.onClick(null)
        // The load counter stays at the single initial load.
        assertEquals(1, nps.viewModel!!.loadRequests.value)

        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Saving is disabled while the name is empty and becomes enabled once text is entered.
        assertFalse(edit.binding.rightTextView!!.isEnabled)
        edit.binding.nameField.setText("Asha")
        assertTrue(edit.binding.rightTextView!!.isEnabled)
        // Tapping the save container is expected to finish the activity.
        edit.binding.saveContainer.performClick()
        assertTrue(edit.isFinishing)

        val drawerEvents = ArrayList<Any?>()
        // The observer records each event's data; it is registered only around the tap, so only
        // that tap's events count.
        val observer = androidx.lifecycle.Observer<BusEvent> { drawerEvents += it.data }
        EventBus.register(DrawerEventKey, observer)
        (show(DrawerFragment()).requireView() as ViewGroup).getChildAt(0).performClick()
        EventBus.unregister(DrawerEventKey, observer)
        // Exactly one drawer event, carrying true, is expected.
        assertEquals(listOf<Any?>(true), drawerEvents)

        // The app's communicator opens the location sheet for the quick-delivery feed.
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        feed.addressBar.performClick()
        // nextStartedActivity takes the most recent intent the feed started.
        val sheet = shadowOf(feed).nextStartedActivity
        assertEquals("com.zomato.library.locations.search.ui.LocationSearchActivity", sheet.component!!.className)
        // The source travels in the intent extras and is read back through StarterConfigUtils.
        assertEquals(LocationSearchSource.QUICK_GROCERY, StarterConfigUtils.fromBundle(sheet.extras).source)
        // It opens without its map: the save-address panel's close slides the panel away, then hides it.
        val location = Robolectric.buildActivity(com.zomato.library.locations.search.ui.LocationSearchActivity::class.java, sheet).setup().get()
        // Shows the panel with the activity's own config, as the screen would.
        location.showSaveAddress(location.model.config)
        shadowOf(Looper.getMainLooper()).idle()
        val panel = location.binding.maplessSaveAddressContainer
        assertEquals(View.VISIBLE, panel.visibility)
        (location.supportFragmentManager.findFragmentByTag("SaveAddressFragment")!!.requireView() as ViewGroup).getChildAt(0).performClick()
        // The clock is advanced 400 ms so the slide-out finishes before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(View.GONE, panel.visibility)

        (show(AgeConsentBottomSheet()).requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        // The second child of the age-consent sheet must start a view of a web-browser link.
        assertTrue(shadowOf(host).nextStartedActivity.data.toString().startsWith("quickshop://web-browser"))
    }

    @Test
    fun inputTextSheetSendsTheTextOrResolvesItsAction() {
        // The server queues one response with body "ok" for the request the sheet sends.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("ok")); start() }
        b_2.h = Any()
        // The action posts to the server's /submit URL with a JSON body that already holds a =
        // "1".
        val api = ApiCallActionData(server.url("/submit").toString(), null, """{"a":"1"}""")
        val sheet = show(InputTextBottomSheet().apply { sheetData = InputTextBottomSheet.SheetData(ButtonData("Send", ActionItemData("api_call", api))) })
        // Spaces around the text are expected to be trimmed before sending, since the body must
        // carry "hi".
        sheet.inputViewHolder!!.inputField.setText("  hi ")
        ((sheet.requireView() as ViewGroup).getChildAt(1) as Button).performClick()
        // Right after the click the overlay type is 2, while the request is still pending.
        assertEquals(2, sheet.overlay!!.overlayType)
        // takeRequest waits up to 5 seconds for the request and returns null on timeout, which the
        // !! turns into a failure.
        val body = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        // The sent body keeps the action's own fields and adds the trimmed input under text_input.
        assertEquals("1" to "hi", body.getString("a") to body.getString("text_input"))
        // The response arrives off the main thread and is then posted to it, so the loop idles and
        // sleeps 20 ms up to 50 times, about one second, until it lands.
        for (i in 0 until 50) { idle(); if (sheet.apiResponse != null) break; Thread.sleep(20) }
        assertEquals("ok", sheet.apiResponse!!.message)
        // Once the response is stored, the overlay type returns to 0.
        assertEquals(0, sheet.overlay!!.overlayType)
        server.shutdown()

        // With a deeplink action the same button opens an ACTION_VIEW intent instead of making a
        // request.
        val link = show(InputTextBottomSheet().apply { sheetData = InputTextBottomSheet.SheetData(ButtonData("Go", ActionItemData("deeplink", "https://site.example/a"))) })
        ((link.requireView() as ViewGroup).getChildAt(1) as Button).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun notificationCtaPromptsForThePermission() {
        // The kit is set up with a tracker and the Jumbo queue is cleared, so the check below sees
        // only events from this tap.
        NotificationKit.init(NotificationKitTrackerImpl())
        Jumbo.queue.clear()
        val fragment = show(NotificationPermissionFragment())
        fragment.requireView().performClick()
        assertTrue(Jumbo.queue.any { it.eventName == NotificationPermissionTracking.EVENT_NAME })
        // The tap must request exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
        // Clearing the kit keeps the tracker from leaking into later tests.
        NotificationKit.init(null)
    }
}
