/*
 * Robolectric tests that tap views on several screens and check what each tap changes: started
 * intents, view visibility, view-model values, tracked events and shown dialogs. A typical test
 * builds an activity or fragment, sometimes gives the app a canned JSON response and waits until
 * the loaded data appears, then clicks a view picked by its child index. Because views are found
 * by position inside the layout, reordering children in a layout points a test at a different
 * view. A test that starts a server shuts it down once the data it needs is loaded, before the
 * clicks that only use that data.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Robolectric runner gives each test a JVM-side Android framework, so activities, fragments
 * and the main looper run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class GenericFormClickListenerTest {

    /**
     * setup() drives the activity through create, start and resume, so fragments and dialogs can
     * be attached to it right away.
     */
    private fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The view at [index] of the screen's content root. */
    private fun contentChild(activity: Activity, index: Int): View =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(index)

    /**
     * The showcase link with res_id=9 must cause one request carrying that id, and once its data
     * arrives the bottom container's tap must start an activity for the deeplink in its
     * clickAction.
     */
    @Test
    fun theLinkedShowcaseLoadsItsBottomContainerWhoseTapOpensItsAction() {
        // The response holds only a bottomContainer; its clickAction.data.url is the URI expected
        // later as the started activity's data string.
        val server = com.application.zomato.app.serveApi("""{"bottomContainer":{"clickAction":{"type":"deeplink","data":{"url":"zomato://cook"}}}}""")
        val host = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://media_showcase?res_id=9")
        // The fragment is looked up by a tag equal to its class name, so the screen must add it
        // under exactly that tag or the cast fails on null.
        val media = host.supportFragmentManager.findFragmentByTag(com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment::class.java.name)
            as com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
        // The wait ends only once everydayCookData is set, so the click below reaches a container
        // that already has its action bound.
        com.application.zomato.app.awaitMain { media.everydayCookData != null }
        // The path pins the query order: res_id first, then lang and app_version.
        assertEquals("/restaurant/media_showcase?res_id=9&lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        ((media.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // nextStartedActivity takes the next intent Robolectric recorded, so this checks the
        // intent started by this click and no earlier one.
        assertEquals("zomato://cook", shadowOf(host).nextStartedActivity.dataString)
    }

    /**
     * The media-options tap must start the picker for a result with request code 850 and hide the
     * options; the form button then closes the form as cancelled.
     */
    @Test
    fun formPhotoPickerOpensMediaForProfileAndHidesOptions() {
        val controller = Robolectric.buildActivity(GenericFormActivity::class.java).setup()
        val activity = controller.get()
        activity.mediaOptions.performClick()
        // The for-result variant exposes both the intent and its request code, which the asserts
        // below need.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, started.intent.component!!.className)
        // The picker opens for the profile's source, as its opener named it.
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java, started.intent).setup().get()
        // Building the picker from the recorded intent checks that EDIT_PROFILE survives the trip
        // through the intent extras.
        assertEquals(SelectMediaSource.EDIT_PROFILE, picker.selectionViewModel!!.selectMediaSource())
        assertEquals(850, started.requestCode)
        // The options are hidden by the tap itself, before any picker result comes back.
        assertEquals(View.GONE, activity.mediaOptions.visibility)
        activity.formActionButton.performClick()
        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also what an activity reports when it never calls setResult, so this
        // passes only if the form button sets no other result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * Child 1 selects VIDEO and child 0 then selects PHOTO, so the tabs are shown to switch both
     * ways, not only away from the starting mode.
     */
    @Test
    fun cameraTabsSwitchTheMode() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        contentChild(activity, 1).performClick()
        assertEquals(CameraMode.VIDEO, activity.viewModel!!.cameraMode.value)
        contentChild(activity, 0).performClick()
        assertEquals(CameraMode.PHOTO, activity.viewModel!!.cameraMode.value)
    }

    @Test
    fun orderSummaryRestaurantNameOpensTheRestaurantOnlyWithAnId() {
        // The order tab carries restaurant id 42 and deliveryMode TakeAway; the asserts below
        // trace these into res_id 42 and is_pickup true.
        com.application.zomato.app.serveApi("""{"tab":{"restaurant":{"id":42},"deliveryMode":"TakeAway"}}""")
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, android.content.Intent().putExtra("orderId", "tab1")).setup().get()
        // Clicking before the presenter holds the tab would not give the handler an id to open.
        com.application.zomato.app.awaitMain { activity.presenter.tab != null }
        activity.header.restaurantNameView.performClick()
        // The tracked event's second part lists the order id, a null and the tapped element name,
        // in that order.
        assertEquals(listOf("tab1", null, "restaurant_name"), OrderingTracker.events.last().second)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RestaurantActivity::class.java.name, started.intent.component!!.className)
        assertEquals(42, started.intent.getIntExtra("res_id", 0))
        assertTrue(started.intent.getBooleanExtra("is_pickup", false))
        assertEquals("delivery", started.intent.getStringExtra("preferred_mode"))
        // The restaurant page is started for a result with request code 1901, beside the extras
        // res_id, is_pickup and preferred_mode checked above.
        assertEquals(1901, started.requestCode)
    }

    @Test
    fun callbackPageLoadsItsFooterAndAsksBeforeRestartingOrCancelling() {
        // The dispatcher reads this var on every request, so changing it later changes the footer
        // action served to a new page without restarting the server.
        var type = "retry_callback"
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                // Only paths beginning with /chat/callback get the page body; every other request
                // gets an empty JSON object.
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(if (!request.path!!.startsWith("/chat/callback")) "{}" else
                    """{"footerButton":{"buttonAction":{"type":"$type"}},"alertData":{"title":"Restart?","isBlocking":true},"cancelAlertData":{"title":"Cancel callback?","positiveAction":{"text":"Yes"}}}""")
            }
            start()
        }
        // The network layer is pointed at this server's root URL before any CallbackActivity is
        // built, so the page load reaches the dispatcher above.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        // open() polls for up to 10 seconds, sleeping 20 ms and draining the main looper each
        // turn, until footerButton is set; on timeout it still returns the activity and the later
        // asserts fail.
        fun open() = Robolectric.buildActivity(CallbackActivity::class.java).setup().get().also { a ->
            val until = System.currentTimeMillis() + 10_000
            while (a.footerButton == null && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() }
        }
        // Pending transactions are flushed first so a dialog shown by the click is present;
        // single() throws if the manager holds no fragment or more than one.
        fun dialog(a: CallbackActivity) = a.supportFragmentManager.run { executePendingTransactions(); fragments.single() as ChatSDKDialogFragment }
        val retry = open()
        // With retry_callback as the footer action, the footer tap sets RETRY straight away and
        // shows no dialog.
        contentChild(retry, 0).performClick()
        assertEquals(CallbackActivityVM.RestartCallbackType.RETRY, retry.viewModel!!.restartEvent.value)
        // The restart link asks first, with the page's alert (SwitchingClickListener 21).
        contentChild(retry, 1).performClick()
        val restart = dialog(retry)
        // The alert has isBlocking true, which the dialog turns into not cancelable.
        assertFalse(restart.isCancelable)
        // Calling the listener directly stands in for a tap on the dialog's positive button.
        restart.listener!!.onPositiveButtonClicked(restart)
        assertEquals(CallbackActivityVM.RestartCallbackType.RESTART, retry.viewModel!!.restartEvent.value)
        // A fresh page is opened after the switch, so its footer carries cancel_callback while the
        // first page keeps its own.
        type = "cancel_callback"
        val activity = open()
        contentChild(activity, 0).performClick()
        // The cancel flow uses cancelAlertData, not alertData, which is why its title is "Cancel
        // callback?".
        val cancel = dialog(activity)
        assertEquals("Cancel callback?", cancel.viewData!!.title)
        cancel.listener!!.onPositiveButtonClicked(cancel)
        assertEquals(true, activity.viewModel!!.cancelEvent.value)
        server.shutdown()
    }

    @Test
    fun tipsCancelRefreshesTheCustomTipRowAndHidesTheFooter() {
        // The empty snippet sits at adapter position 0 and the tips row at position 1, which is
        // the position the payload check expects.
        val server = com.application.zomato.app.serveApi("""{"items":[{"type":"empty_snippet","snippetData":{}},{"type":"tips_snippet_type_3","snippetData":{}}]}""")
        val activity = com.application.zomato.app.openLink<FragmentActivity>("zomato://tips")
        // The wait ends only when the sheet has both rows bound, so the clicks below act on a
        // filled adapter.
        com.application.zomato.app.awaitMain { activity.supportFragmentManager.fragments.any { it is TipsCartBottomSheet && it.getTipsAdapter().itemCount == 2 } }
        server.shutdown()
        val sheet = activity.supportFragmentManager.fragments.single() as TipsCartBottomSheet
        // Each entry records the start position and payload of one range-changed notification the
        // adapter sends.
        val payloads = ArrayList<Pair<Int, Any?>>()
        sheet.getTipsAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads.add(positionStart to payload)
            }
        })
        // Footer child 1 must send exactly one change, for position 1 with UpdatePayload(true),
        // and hide the footer.
        sheet.footerContainer.getChildAt(1).performClick()
        assertEquals(1 to TipsSnippetViewRendererType3.UpdatePayload(true), payloads.single())
        assertEquals(View.GONE, sheet.footerContainer.visibility)
        // Footer child 2 sends one more change notification and hides the custom tip input.
        sheet.footerContainer.getChildAt(2).performClick()
        assertEquals(2, payloads.size)
        assertEquals(View.GONE, sheet.customTipInput.visibility)
    }

    @Test
    fun storiesRetryShowsLoaderAndFetchesOnlyWithStories() {
        val server = com.application.zomato.app.serveApi("""{"stories":[{"position":0,"storyId":"s1"}]}""")
        val activity = Robolectric.buildActivity(ZStoriesActivity::class.java).setup().get()
        // Without a piggybackWrapper the retry still swaps the error view for the loader, but it
        // builds no stories request.
        activity.errorView!!.performClick()
        assertEquals(View.GONE, activity.errorView!!.visibility)
        assertEquals(View.VISIBLE, activity.loaderView!!.visibility)
        assertNull(activity.storiesRequest)
        // With PiggybackWrapper(3) the retry builds an initial request from index 3, which shows
        // up in the request path as is_initial=true&from_index=3.
        activity.piggybackWrapper = ZStoriesActivity.PiggybackWrapper(3)
        activity.errorView!!.performClick()
        assertEquals(ZStoriesActivity.StoriesRequest(true, 3), activity.storiesRequest)
        com.application.zomato.app.awaitMain { activity.storyFragments.isNotEmpty() }
        assertEquals(View.GONE, activity.loaderView!!.visibility)
        // substringBefore drops lang and every parameter after it, so only the story parameters
        // are compared.
        assertEquals("/stories?is_initial=true&from_index=3", server.takeRequest().path!!.substringBefore("&lang"))
        // When a non-initial request already exists, the retry leaves it as it is, so (false, 5)
        // is still there after the tap.
        activity.storiesRequest = ZStoriesActivity.StoriesRequest(false, 5)
        activity.errorView!!.performClick()
        assertEquals(ZStoriesActivity.StoriesRequest(false, 5), activity.storiesRequest)
        server.shutdown()
    }

    @Test
    fun dialogSecondButtonDismissesOrHandsItsActionOn() {
        val activity = host()
        val dialog = GenericSnippetDialogFragment()
        val handed = ArrayList<ActionItemData?>()
        dialog.interaction = object : GenericSnippetDialogFragment.Interaction {
            override fun onActionItemClicked(actionItemData: ActionItemData?) { handed.add(actionItemData) }
        }
        // A second bottom button with a deeplink action must be handed to the interaction and not
        // handled by the dialog.
        dialog.dialogData = GenericSnippetDialogFragment.DialogData(GenericSnippetDialogFragment.Footer(bottomButton2 = ButtonData("Go", ActionItemData("deeplink", "x"))))
        dialog.show(activity.supportFragmentManager, "d")
        activity.supportFragmentManager.executePendingTransactions()
        // The click goes to the dialog's root view, and the handed action must be the one from
        // bottomButton2.
        dialog.requireView().performClick()
        assertEquals("deeplink", handed.single()!!.actionType)
        // With a dismiss action the dialog closes itself and hands nothing on, so the list keeps
        // its single entry.
        dialog.dialogData = GenericSnippetDialogFragment.DialogData(GenericSnippetDialogFragment.Footer(bottomButton2 = ButtonData("Ok", ActionItemData("dismiss"))))
        dialog.requireView().performClick()
        // The dismissal is applied only after the pending transactions run, so isAdded is checked
        // after flushing them.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, handed.size)
        assertFalse(dialog.isAdded)
    }

    /**
     * The confirm button must do nothing while loading or while its button data has
     * isActionDisabled = 1, and must emit a confirm event once neither holds.
     */
    @Test
    fun confirmLocationIsIgnoredWhileLoadingOrDisabled() {
        val activity = host()
        val fragment = ConfirmLocationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val button = (fragment.requireView() as android.view.ViewGroup).getChildAt(0)
        fragment.viewmodel.setLoading(true)
        button.performClick()
        assertNull(fragment.viewmodel.confirmEvent.value)
        fragment.viewmodel.setLoading(false)
        fragment.viewmodel.setButtonData(ButtonData("Confirm", isActionDisabled = 1))
        button.performClick()
        assertNull(fragment.viewmodel.confirmEvent.value)
        // Null button data counts as enabled, so this is the only one of the three clicks that
        // sets confirmEvent.
        fragment.viewmodel.setButtonData(null)
        button.performClick()
        assertEquals(true, fragment.viewmodel.confirmEvent.value)
    }
}
