/*
 * Robolectric tests that click views in pages, sheets, dialogs and list snippets, and check where
 * each tap lands: listener calls, events queued in Jumbo, requests to mock servers, started
 * intents and finishing activities. The helpers build a new FragmentActivity on each call, attach
 * fragments with commitNow, show dialogs and run their pending transactions. Many tests reach the
 * views they tap by child index, so they depend on each layout's child order. Tests that need
 * server data queue the answers before they open a screen, then wait on the main thread for a
 * LiveData or view state to fill before they tap.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabClickHandler
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.ShareState
import com.application.zomato.app.AppDeepLinks
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletKitNetworkConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import com.zomato.reviewsFeed.feed.snippets.viewholder.PersonSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxViewHolder
import com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ClickRouterTest {

    /**
     * An activity that implements the filter listener and turns every callback into one line
     * holding its arguments, so the test can compare the exact sequence of calls.
     */
    class FiltersHost : FragmentActivity(), FiltersBottomSheet.FilterListener {
        val events = ArrayList<String>()
        override fun trackBottomSheetFilterClearAllEvent(sourceName: String?, clearedFilters: String, sourceId: String) { events.add("clear all $sourceName $clearedFilters $sourceId") }
        override fun onBottomSheetFilterCleared(sourceId: String) { events.add("cleared $sourceId") }
        override fun trackBottomButtonClicked(buttonData: ButtonData) { events.add("button ${buttonData.text}") }
    }

    /**
     * Each call builds and sets up a new activity, so every show or showDialog that uses the
     * default gets its own host.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun <T : Fragment> show(fragment: T, activity: FragmentActivity = activity()): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * show only queues the transaction; executePendingTransactions runs it so the dialog's view
     * exists when this returns.
     */
    private fun <T : androidx.fragment.app.DialogFragment> showDialog(dialog: T, activity: FragmentActivity = activity()): T {
        dialog.show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    /**
     * Children are taken by position in the fragment's root view group, so changing a layout's
     * child order breaks the tests that use this.
     */
    private fun child(fragment: Fragment, index: Int) = (fragment.requireView() as ViewGroup).getChildAt(index)
    /**
     * The first child of the content frame is the root of the layout the activity set.
     */
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    @Test
    fun pagesHandTheirButtonsOn() {
        val form = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        // A tap on the progress view hides it.
        form.progressView.performClick()
        assertEquals(View.GONE, form.progressView.visibility)

        val media = show(MediaShowCaseFragment())
        // The showcase is forced off first, so `isShowCaseActive` being true afterwards can only
        // come from the tap.
        media.updateShowCaseState(false)
        (child(media, 0) as ViewGroup).getChildAt(3).performClick()
        assertTrue(media.isShowCaseActive)

        val otp = show(OTPVerificationFragment())
        child(otp, 3).performClick()
        // This single tap queues two events: the other-methods event comes second to last, and the
        // go-back event comes last, with the button state at value index 4.
        assertEquals("otp_by_call_login_using_other_methods", Jumbo.queue[Jumbo.queue.size - 2].eventName)
        assertEquals("EVENT_GO_BACK_TO_LOGIN_TAP", Jumbo.queue.last().eventName)
        assertEquals("BUTTON_STATE_ENABLED", Jumbo.queue.last().values[4])
        // Besides tracking, the tap emits the go-back-to-login page event.
        assertEquals(OTPVerificationViewModel.PageEvent.GoBackToLogin, otp.getOtpViewModel().pageEvent.value)

        // The sent code's answer gives the page its action, which its action button carries out.
        val otpServer = com.application.zomato.app.serveApi("""{"action":{"type":"deeplink","data":"zomato://edit_profile"}}""")
        val twoFactor = show(Otp2FAFragment())
        // The tests wait until the served answer has set the action; tapping earlier would find no
        // action to run.
        com.application.zomato.app.awaitMain { twoFactor.actionItemData != null }
        otpServer.shutdown()
        // Child 1 runs the served deeplink, and child 2 finishes the host activity.
        child(twoFactor, 1).performClick()
        assertEquals("zomato://edit_profile", shadowOf(twoFactor.requireActivity()).nextStartedActivity.dataString)
        child(twoFactor, 2).performClick()
        assertTrue(twoFactor.requireActivity().isFinishing)

        val player = show(FullScreenVideoPlayer0Fragment())
        // Child 2 switches the player's view model into full screen.
        child(player, 2).performClick()
        assertEquals(true, player.viewModel!!.isFullScreen.value)

        val repeat = show(RepeatCustomisationFragment())
        // A tap on the root view sets the load-customisation flag.
        repeat.requireView().performClick()
        assertEquals(true, repeat.loadCustomisationLD.value)

        // The dine checkout cart loads its button; its back arrow leaves it.
        com.application.zomato.app.serveApi("""{"titleData":{"text":"Pay"}}""")
        val checkout = com.application.zomato.app.openLink<DineCheckoutCartActivity>("zomato://dine_checkout")
        val cart = checkout.supportFragmentManager.fragments.single() as com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
        // The cart button container turns visible only once the served answer is applied, so the
        // test waits for that before tapping.
        com.application.zomato.app.awaitMain { cart.cartButtonContainer!!.visibility == android.view.View.VISIBLE }
        // The first child of the layout root is the back arrow.
        content(checkout).getChildAt(0).performClick()
        assertTrue(checkout.isFinishing)

        // Two separate activities are used, because the first is already finishing after its tap;
        // children 4 and 5 each close their screen.
        val video = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        content(video).getChildAt(4).performClick()
        assertTrue(video.isFinishing)
        val crossed = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        content(crossed).getChildAt(5).performClick()
        assertTrue(crossed.isFinishing)

        // Two answers are queued in order: a 500 failure, then an empty success body; the same
        // button is tapped once for each.
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        // Registering this config points the wallet requests at the mock server.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        // The address id from the link is sent on as a query parameter of the save request.
        val link = AppDeepLinks.intent(RuntimeEnvironment.getApplication(), Uri.parse("zomato://shared_address?address_id=42"))
        val shared = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, link).setup().get()
        for (answer in 0..1) {
            // Each tap sets the progress flag and sends exactly one save request for address 42.
            content(shared).getChildAt(1).performClick()
            assertEquals(true, shared.progressLD.value)
            assertEquals("/save_shared_address?address_id=42&lang=en&app_version=5.1.7", server.takeRequest().path)
            // The result arrives off the main thread, so the loop idles the main looper every 20
            // ms until the state leaves Saving, for at most 10 s.
            val end = System.currentTimeMillis() + 10_000
            while (shared.shareStateLD.value == ShareState.Saving && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // After both rounds, "Server Error" is the latest toast and the second, successful save
        // has finished the screen.
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast())
        assertTrue(shared.isFinishing)
        server.shutdown()
    }

    @Test
    fun filtersSheetRunsItsButtonActionOrClearsEveryAppliedPill() {
        val resolved = ArrayList<String?>()
        // The global communicator is saved and replaced with a stub that records the action type
        // instead of resolving it, and it is restored at the end.
        val defaultCommunicator = ZCommonsInit.communicator
        ZCommonsInit.communicator = object : ZCommonsInit.Communicator {
            override fun resolveAction(action: ActionItemData, context: Context, flowType: FLOW_TYPE?) { resolved.add(action.actionType) }
        }
        // Answers are served in the order requested: the linked sheet takes the first, the sheet
        // with the action button takes the second, and the pill sheet takes the sections, in which
        // veg and rated are applied.
        val server = serveApi("{}", """{"container":{"actionButton":{"text":"Apply","clickAction":{"type":"apply_filters"}}}}""",
            """{"sections":[{"items":[{"key":"veg","isApplied":true,"textData":{"text":"Pure veg"}}]},{"items":[{"key":"fast","textData":{"text":"Quick bites"}},{"key":"rated","isApplied":true}]}]}""")
        val link = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://filters"))
        val linked = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        val closed = linked.supportFragmentManager.fragments.single() as FiltersBottomSheet
        // This takes the linked sheet's request off the server, so it is not left among the
        // recorded requests.
        server.takeRequest()
        (child(closed, 0) as ViewGroup).getChildAt(0).performClick()
        linked.supportFragmentManager.executePendingTransactions()
        assertFalse(closed.isAdded)
        val host = Robolectric.buildActivity(FiltersHost::class.java).setup().get()
        val withAction = FiltersBottomSheet()
        showDialog(withAction, host)
        awaitMain { withAction.viewModel.container != null }
        // When the container has an action button, the child-1 button resolves that button's click
        // action through the communicator and dismisses the sheet.
        child(withAction, 1).performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("apply_filters"), resolved)
        assertFalse(withAction.isAdded)

        // The source name "search" shows up in the clear-all event; no source id is set, and the
        // events carry "source_not_found".
        val sheet = showDialog(FiltersBottomSheet().apply { arguments = android.os.Bundle().apply { putString("source_name", "search") } }, host)
        awaitMain { sheet.adapter!!.items.isNotEmpty() }
        com.application.zomato.app.assertShows(sheet.requireView(), "Pure veg", "Quick bites")
        // The same child-1 button, with no container action here, tracks the button, reports all
        // applied keys joined by commas (veg,rated), then reports the clear.
        child(sheet, 1).performClick()
        assertEquals(listOf("button Apply", "clear all search veg,rated source_not_found", "cleared source_not_found"), host.events)
        assertEquals(Pair(1, 1), sheet.viewModel.updateItemLiveData.value)
        ZCommonsInit.communicator = defaultCommunicator
    }

    @Test
    fun cameraFlashCyclesOffOnAuto() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The fourth child of the layout root is the flash toggle.
        val flash = content(camera).getChildAt(3)
        // The mode is read after each of three taps; from the starting mode, the taps give ON,
        // AUTO, then OFF.
        val modes = (1..3).map { flash.performClick(); camera.flashMode }
        assertEquals(listOf(ImageCapture.FLASH_MODE_ON, ImageCapture.FLASH_MODE_AUTO, ImageCapture.FLASH_MODE_OFF), modes)
        // The mode chosen last is also set on the controller's image capture.
        assertEquals(ImageCapture.FLASH_MODE_OFF, camera.cameraController!!.controller!!.imageCaptureFlashMode)
        // The last queued analytics event is still the camera-open one, so flash taps queue no
        // events.
        assertEquals("camera_opened", Jumbo.queue.last().eventName)
    }

    @Test
    fun offerWallAppliesTheTypedPromoAndItsAction() {
        // The first answer is the promo lookup, with a code and a button action; the second, empty
        // one answers the apply call.
        val server = serveApi("""{"promo_code":"SAVE","button":{"text":"Apply","clickAction":{"type":"deeplink","data":"zomato://promo"}}}""", "{}")
        val wall = openLink<FragmentHostActivity>("zomato://generic_offer_wall?should_close=true").supportFragmentManager.fragments.single() as GenericOfferWallFragment
        // With nothing typed, the apply tap leaves no promo applied.
        wall.binding.applyButton.performClick()
        assertNull(wall.offerViewModel.appliedPromoLD.value)
        wall.binding.promoInput.setText("SAVE")
        // Typing sends a lookup, and the test waits until its answer fills the promo LiveData.
        awaitMain { wall.offerViewModel.promoLiveData.value != null }
        // Now the tap applies SAVE, disables the button, launches the button's deeplink and
        // finishes the host, as the next asserts check.
        wall.binding.applyButton.performClick()
        assertEquals("SAVE", wall.offerViewModel.appliedPromoLD.value)
        assertFalse(wall.binding.applyButton.isEnabled)
        assertEquals("zomato://promo", shadowOf(wall.requireActivity()).nextStartedActivity.dataString)
        assertTrue(wall.requireActivity().isFinishing)
        awaitMain { !wall.promoHelper.isLoading }
        // The first recorded request is the lookup; the second is the apply call, and only the
        // part before the first "&" is compared, so the remaining query parameters do not matter.
        assertEquals("/generic_offer_wall/apply?code=SAVE", server.run { takeRequest(); takeRequest() }.path!!.substringBefore("&"))
        server.shutdown()
    }

    @Test
    fun chatFormIsSubmittedAndDocumentsOpenOrDownload() {
        val form = showDialog(ChatFormBottomSheetFragment())
        val answers = ArrayList<String>()
        form.listener = object : ChatFormBottomSheetFragment.Listener {
            override fun onFormSubmitted(answer: String) { answers.add(answer) }
        }
        // The text typed into the input is what submit passes to the listener.
        form.inputView!!.setText("Late order")
        child(form, 1).performClick()
        assertEquals(listOf("Late order"), answers)
        val closed = showDialog(ChatFormBottomSheetFragment())
        // Child 2 closes a second form; idling the main looper lets the dismissal run, and no
        // answer is submitted.
        child(closed, 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(closed.isAdded)
        assertEquals(listOf("Late order"), answers)

        val calls = ArrayList<String>()
        val doc = DocBubbleSnippet(activity())
        doc.listener = object : DocBubbleSnippet.Listener {
            // Only k3 has a local path, and that decides which of the three branches below is
            // taken.
            override fun getLocalPath(key: String) = if (key == "k3") "/files/k3.pdf" else null
            override fun startDownload(internalMessageId: String?, path: String?, key: String?) { calls.add("download $internalMessageId $key") }
            override fun openFile(key: String, fileName: String) { calls.add("file $key $fileName") }
            override fun openDocument(key: String) { calls.add("open $key") }
        }
        // A document with a remote URL and a message id: the first tap starts the download, and
        // the second tap, during the download, adds no call and leaves the progress view showing.
        doc.docData = DocBubbleSnippet.DocData("k1", "https://files.example/bill.pdf", "m1")
        doc.performClick()
        doc.performClick()
        assertEquals(View.VISIBLE, doc.progressView.visibility)
        // A document with a local path and a display name opens as a file under that name's text.
        doc.docData = DocBubbleSnippet.DocData("k2", "/sdcard/bill.pdf", displayFileName = TextData("Bill"))
        doc.performClick()
        // A document with only a key, whose local path the listener supplies, is opened by key.
        doc.docData = DocBubbleSnippet.DocData("k3")
        doc.performClick()
        assertEquals(listOf("download m1 k1", "file k2 Bill", "open k3"), calls)
    }

    @Test
    fun rowsAndSnippetsHandTheirTapsOn() {
        val context = activity()
        val calls = ArrayList<String>()

        val map = CrystalMapView(context)
        val mapFragment = CrystalMapFragment()
        // The map fragment is added without a container view, under the tag "map".
        context.supportFragmentManager.beginTransaction().add(mapFragment, "map").commitNow()
        map.mapFragment = mapFragment
        // The close button detaches the map fragment and hides the loader.
        map.binding.closeButton.performClick()
        context.supportFragmentManager.executePendingTransactions()
        assertTrue(mapFragment.isDetached)
        assertEquals(View.GONE, map.binding.loader.visibility)

        val fabView = View(context)
        // The handler is created only to put its click listener on fabView; position 2 is passed
        // through to the callback.
        MenuFabClickHandler(fabView, MenuFab.MenuFabButtonData(), 2, object : MenuFabClickHandler.Listener {
            override fun onFabClicked(fabData: MenuFab.MenuFabButtonData, position: Int) { calls.add("fab $position") }
        })
        fabView.performClick()

        val toolbar = TriviaToolbar(context)
        toolbar.interaction = object : TriviaToolbar.Interaction {
            override fun onRightIconClicked(view: View, icon: Any?) { calls.add("trivia ${(icon as TriviaButtonData).iconCode}") }
        }
        // The third right icon holds a TriviaButtonData, so the listener's cast succeeds and
        // reports "help".
        toolbar.toolbarData = TriviaToolbar.ToolbarData(listOf("share", "sound", TriviaButtonData("help")))
        toolbar.thirdRightIcon.performClick()

        val person = PersonSnippetViewHolder(LinearLayout(context), object : PersonSnippetViewHolder.Interaction {
            override fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, data: Any?) { calls.add("person ${action.actionType}") }
        })
        // When the image has its own click action, a tap reports that action; after binding an
        // image with no action, the next tap reports nothing.
        person.bind(PersonSnippetViewHolder.PersonSnippetData(ImageData(clickAction = ActionItemData("profile"))), ActionItemData("details"))
        person.imageView.performClick()
        person.bind(PersonSnippetViewHolder.PersonSnippetData(ImageData()), ActionItemData("details"))
        person.imageView.performClick()
        assertNull(person.viewModel)

        val feedback = FeedbackCheckboxViewHolder(LinearLayout(context))
        feedback.listener = object : FeedbackCheckboxViewHolder.Listener {
            override fun onIconClicked(view: View, action: ActionItemData, iconData: IconData?) { calls.add("icon ${action.actionType}") }
        }
        // The icon tap reports the icon's own click action.
        feedback.data = FeedbackCheckboxViewHolder.Data(IconData(clickAction = ActionItemData("info")))
        feedback.iconView.performClick()

        val footerView = View(context)
        // bind puts the click listener on the footer view, which reports the data's title.
        HomeListFooterViewModel(HomeListFooterViewModel.Data("See all"), object : HomeListFooterViewModel.Listener {
            override fun onFooterClicked(title: String?) { calls.add("footer $title") }
        }).bind(footerView)
        footerView.performClick()

        val crystal = CrystalSnippetType2ViewHolder(object : CrystalSnippetType2ViewHolder.Listener {
            override fun onSnippetClicked(data: CrystalSnippetDataType2?) {}
            override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) { calls.add("crystal ${clickAction?.actionType}") }
        })
        val rightButton = View(context)
        // A tap before any data adds no call; after data with a right button is set, the tap
        // reports that button's action type.
        crystal.bindRightButton(rightButton)
        rightButton.performClick()
        crystal.data = CrystalSnippetDataType2(rightButton = ButtonData("Track", ActionItemData("track")))
        rightButton.performClick()

        val header = SnippetHeaderType4ViewHolder(TextView(context), object : SnippetHeaderType4ViewHolder.Listener {
            override fun onHeaderType4Clicked(data: SnippetHeaderType4ViewHolder.Data?) { calls.add("header ${data?.title}") }
        })
        // The header tap hands its current data to the listener.
        header.currentData = SnippetHeaderType4ViewHolder.Data("Top picks")
        header.itemView.performClick()

        // There is one entry per reported tap, in tap order; taps made without usable data or
        // action leave no entry.
        assertEquals(listOf("fab 2", "trivia help", "person profile", "icon info", "footer See all", "crystal track", "header Top picks"), calls)
    }
}
