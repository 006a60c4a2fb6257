/*
 * Robolectric tests in which a tap closes a page, leaves it, is tracked, or is handed to a
 * snippet's interaction callback. Each test builds its screen, clicks a view reached by child
 * index or by a field, and checks finishing state, result intents, recorded callbacks or the last
 * event in Jumbo.queue. Host stands in for an activity that fragments call back into, and records
 * each close reason in order. Some tests replace the global AtomicLibInit.provider or
 * CropImageTracker.callback and set it back to null at the end, so a failing assert before that
 * line leaves it set for later tests.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.app.Activity
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropImageTracker
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.utils.PageCloseListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantRatingSnippetVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetVH
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SwitchClickListenerTest {

    /**
     * Fragments attached to this activity can call back through it, and closed records each reason
     * in call order so a test can check both the calls and their order.
     */
    class Host : FragmentActivity(), PageCloseListener, TrBookingFragment.BookingResultCallback {
        val closed = ArrayList<String>()
        override fun closePage(reason: String) { closed.add(reason) }
        override fun onCloseClicked() { closed.add("booking") }
    }

    /**
     * Each call builds a new resumed activity, so screens shown through it in one test do not
     * share a fragment manager.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow attaches the fragment at once, so requireView() works on the next line; the
     * default argument gives each call a fresh host.
     */
    private fun <T : Fragment> show(fragment: T, activity: FragmentActivity = activity()): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun child(fragment: Fragment, index: Int) = (fragment.requireView() as ViewGroup).getChildAt(index)
    /**
     * The first child of the content frame is the root of the layout the activity set, and child
     * indexes in the tests count from it.
     */
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    @Test
    fun removePictureAsksAboutThePictureAndRemovesIt() {
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        activity.removePictureOption.performClick()
        // The progress view stays hidden while the confirmation dialog is up, because nothing is
        // removed until the user confirms.
        assertEquals(View.GONE, activity.progressView.visibility)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog message must be the remove_picture_confirm string resource.
        assertEquals(activity.getString(R.string.remove_picture_confirm), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs work posted by the positive button before the finishing and
        // result checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // The form reports the removal through its result intent with EXTRA_REMOVE_PICTURE set to
        // true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(GenericFormActivity.EXTRA_REMOVE_PICTURE, false))
    }

    @Test
    fun pagesLeaveOrCloseFromTheirButtons() {
        // The close button sits at child 2 of the showcase's first child group; its tap must end
        // the showcase and finish the activity.
        val media = show(MediaShowCaseFragment())
        (child(media, 0) as ViewGroup).getChildAt(2).performClick()
        assertFalse(media.isShowCaseActive)
        assertTrue(media.requireActivity().isFinishing)

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val status = show(DinePaymentStatusFragment(), host)
        // Child 2 of the payment status page reports "Cross button is tapped" through closePage,
        // and it comes first in the expected list because it is clicked first.
        child(status, 2).performClick()
        // On a Host the booking page calls onCloseClicked, which Host records as "booking", and
        // does not finish the activity.
        show(TrBookingFragment(), host).requireView().performClick()
        assertEquals(listOf("Cross button is tapped", "booking"), host.closed)
        // On a plain activity with no booking callback, the same tap finishes the activity.
        val booking = show(TrBookingFragment())
        booking.requireView().performClick()
        assertTrue(booking.requireActivity().isFinishing)

        val profile = show(ProfileFragment())
        // The name row sits in the header row, inside the profile's app bar.
        ((profile.binding!!.profileHeader!!.binding.rootView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        // The name row must start EditProfileActivity, checked by the component class name.
        assertEquals(EditProfileActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component!!.className)

        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java).setup().get()
        // Child 0 of the order summary layout and the last child of the scratch card layout are
        // their close controls; the combined assert needs both activities finishing.
        content(summary).getChildAt(0).performClick()
        val card = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java).setup().get()
        content(card).getChildAt(content(card).childCount - 1).performClick()
        assertTrue(summary.isFinishing && card.isFinishing)

        val sheetHost = activity()
        val sheet = TvShowDetailBottomSheetFragment()
        // The sheet is shown under this tag, so after the click and the flush a lookup by the same
        // tag returning null shows the sheet was removed.
        sheet.show(sheetHost.supportFragmentManager, "bottomSheetFragmentTag")
        sheetHost.supportFragmentManager.executePendingTransactions()
        sheet.requireView().performClick()
        sheetHost.supportFragmentManager.executePendingTransactions()
        assertNull(sheetHost.supportFragmentManager.findFragmentByTag("bottomSheetFragmentTag"))

        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        // Child 3 of the player layout must pause playback, so isPlaying is false after the tap.
        content(player).getChildAt(3).performClick()
        assertFalse(player.pageViewModel!!.videoViewModel!!.isPlaying)
    }

    /**
     * Child 2 of the OTP page is tracked as a button tap whose third value is
     * BUTTON_FORMAT_BUTTON, unlike child 0, which another test checks as BUTTON_FORMAT_TEXT.
     */
    @Test
    fun otpActionButtonIsTrackedAsAButton() {
        val fragment = show(OTPVerificationFragment())
        child(fragment, 2).performClick()
        assertEquals("EVENT_BUTTON_TAP", Jumbo.queue.last().eventName)
        assertEquals("BUTTON_FORMAT_BUTTON", Jumbo.queue.last().values[2])
    }

    @Test
    fun cropPreviewThenSaveAreTrackedAndToldToTheOpener() {
        val taps = ArrayList<String>()
        // The callback is global and records each tap with the selected variant id; it is cleared
        // at the end of the test.
        CropImageTracker.callback = object : CropImageTracker.Callback {
            override fun onPreviewTapped(selectedVariantId: String?) { taps.add("preview $selectedVariantId") }
            override fun onSaveImageTapped(selectedVariantId: String?) { taps.add("save $selectedVariantId") }
        }
        // The variant id "v2" comes in through the fragment arguments and must reach every
        // callback below.
        val fragment = CropImageFragment().apply { arguments = android.os.Bundle().apply { putString("selected_variant_id", "v2") } }
        show(fragment)
        val button = child(fragment, 1)
        // With showRetry set, the tap is tracked as a retry tap, clears showRetry and calls no
        // callback, which is why "retry" is not in the expected list.
        fragment.viewModel!!.uiState.value = CropImageUiState(showRetry = true)
        button.performClick()
        assertEquals("CROP_IMAGE_RETRY_TAP", Jumbo.queue.last().eventName)
        assertFalse(fragment.getUiState()!!.showRetry)
        // From the default state the tap moves to PREVIEW and reports "preview v2".
        fragment.viewModel!!.uiState.value = CropImageUiState()
        button.performClick()
        assertEquals(CropImageUiState.Mode.PREVIEW, fragment.getUiState()!!.mode)
        // In preview with finalTemplateDetails "t1", the tap asks to save that template and
        // reports "save v2".
        fragment.viewModel!!.uiState.value = fragment.getUiState()!!.copy(finalTemplateDetails = "t1")
        button.performClick()
        // Idling lets the posted action reach uiAction before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropImageUiAction.SaveFinalTemplate("t1"), fragment.viewModel!!.uiAction.value)
        // In EXISTING_PREVIEW the tap saves the selected image and is tracked as a save tap,
        // giving the second "save v2".
        fragment.viewModel!!.uiState.value = CropImageUiState(CropImageUiState.Mode.EXISTING_PREVIEW)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropImageUiAction.SaveSelectedImage, fragment.viewModel!!.uiAction.value)
        assertEquals("CROP_IMAGE_SAVE_IMAGE_TAP", Jumbo.queue.last().eventName)
        assertEquals(listOf("preview v2", "save v2", "save v2"), taps)
        CropImageTracker.callback = null
    }

    @Test
    fun snippetsHandTheirTapsOn() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = ArrayList<String>()
        val tracked = ArrayList<Any?>()
        // The provider is replaced so every trackClick made by the snippets is recorded; it is
        // cleared at the end of the test.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked.add(trackingData) }
            }
            override fun logException(e: Throwable) {}
        }

        val tab = OOSTabView(context)
        // A tap on the tab view must switch its state to SELECTED.
        tab.performClick()
        assertEquals(OOSTabState.SELECTED, tab.state)


        val invoice = ZDineInvoiceDetailsView(context)
        invoice.interaction = object : ZDineInvoiceDetailsView.Interaction {
            override fun onRightButtonClicked(clickAction: ActionItemData?) { calls.add("invoice ${clickAction?.actionType}") }
        }
        invoice.data = ZDineInvoiceDetailsView.Data(ButtonData("Details", ActionItemData("open_bill")))
        // The right button forwards its ActionItemData, so "open_bill" reaches the interaction.
        invoice.rightButton.performClick()

        val recommended = MenuRecommendedItemVH(LinearLayout(context), object : MenuRecommendedItemVH.Interaction {
            override fun onMenuItemImageClicked(data: MenuRecommendedItemVH.Data, position: Int, isFromCart: Boolean) { calls.add("image ${data.itemId} $position $isFromCart") }
        })
        // Before data is set, the image tap calls nothing, so only the second tap, with Data("i7",
        // 3), adds "image i7 3 false".
        recommended.imageView.performClick()
        recommended.data = MenuRecommendedItemVH.Data("i7", 3)
        recommended.imageView.performClick()

        val rating = RestaurantRatingSnippetVH(LinearLayout(context), object : RestaurantRatingSnippetVH.Interaction {
            override fun handleClickAction(action: ActionItemData) { calls.add("rating ${action.actionType}") }
        })
        val rightButton = ButtonData("Rate", ActionItemData("rate"))
        rating.data = RestaurantRatingSnippetVH.Data(listOf(RestaurantRatingSnippetVH.RatingViewData(rightButton)))
        // The rating button both forwards its action and sends exactly one trackClick.
        rating.rightButton.performClick()
        assertEquals(1, tracked.size)

        val person = FeedPersonSnippetVH(LinearLayout(context))
        person.interaction = object : FeedPersonSnippetVH.Interaction {
            override fun onFeedSnippetType1CrossClicked(id: String, trackingDataList: List<TrackingData>?) { calls.add("cross $id ${trackingDataList?.size}") }
        }
        // The cross tap is ignored until the view model is set, then it reports id "p1" and a
        // tracking list of size 1.
        person.crossView.performClick()
        person.viewModel = FeedPersonSnippetVH.ViewModel(FeedPersonSnippetVH.Data("p1", listOf(TrackingData("t"))))
        person.crossView.performClick()

        val noContent = ChatSDKNoContentView(context)
        noContent.interaction = object : ChatSDKNoContentView.Interaction {
            override fun onRetryClicked() {}
            override fun onBottomButtonClicked() { calls.add("no content") }
        }
        noContent.bottomButton.performClick()

        // The fab toggles the menu list: GONE becomes VISIBLE on the first tap and GONE again on
        // the second.
        val fab = MenuFab()
        val list = View(context).apply { visibility = View.GONE }
        fab.menuViews = MenuFab.MenuViews(list)
        fab.fabView = View(context)
        fab.fabView!!.performClick()
        assertEquals(View.VISIBLE, list.visibility)
        fab.fabView!!.performClick()
        assertEquals(View.GONE, list.visibility)

        // The list order follows the order of the clicks above, and the taps made without data add
        // no entry.
        assertEquals(listOf("invoice open_bill", "image i7 3 false", "rating rate", "cross p1 1", "no content"), calls)
        AtomicLibInit.provider = null
    }

    @Test
    fun specialInstructionsAreSavedAndTheSheetCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = SpecialInstructionsBottomSheet()
        val saved = ArrayList<String>()
        sheet.listener = object : SpecialInstructionsBottomSheet.Listener {
            override fun onSpecialInstructionsSaved(instructions: String) { saved.add(instructions) }
        }
        sheet.show(activity.supportFragmentManager, "sheet")
        activity.supportFragmentManager.executePendingTransactions()
        sheet.inputView!!.setText("No onions")
        child(sheet, 1).performClick()
        // The dismissal is applied only when pending transactions run, so isAdded is checked after
        // flushing them.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("No onions"), saved)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun storiesCloseTracksTheType4StoryAndFinishes() {
        val extras = ArrayList<Map<String, String>?>()
        // The provider records only the extra map of each trackClick, so the assert can check what
        // the close tap adds.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { extras.add(extra) }
            }
            override fun logException(e: Throwable) {}
        }
        val activity = Robolectric.buildActivity(ZStoriesActivity::class.java).setup().get()
        val story = ZStoryFragmentType4().apply { storyData = ZStoryType4Data(trackingDataList = listOf(TrackingData("story"))) }
        // The story is added directly to the activity's list, so the close tap finds a current
        // type 4 story without any network load.
        activity.storyFragments.add(ZStoriesParentFragment().apply { currentFragment = story })
        // The last child of the layout is the close control; its tap must track once with var4 set
        // to "-1" and finish the activity.
        content(activity).getChildAt(content(activity).childCount - 1).performClick()
        assertEquals(mapOf("var4" to "-1"), extras.single())
        assertTrue(activity.isFinishing)
        AtomicLibInit.provider = null
    }

    @Test
    fun cameraDoneReturnsThePickedPhotosOrCloses() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // Child 2 of the camera layout is the done button.
        val done = content(camera).getChildAt(2)
        // With one picked photo, the done tap is tracked, returns the path list under EXTRA_PHOTOS
        // and finishes.
        camera.viewModel!!.selectedPhotos = arrayListOf("/tmp/a.jpg")
        done.performClick()
        assertEquals("camera_done_clicked", Jumbo.queue.last().eventName)
        assertEquals(arrayListOf("/tmp/a.jpg"), shadowOf(camera).resultIntent.getStringArrayListExtra(CameraActivity.EXTRA_PHOTOS))
        assertTrue(camera.isFinishing)

        val empty = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // With nothing picked, done still finishes but sets no result intent.
        content(empty).getChildAt(2).performClick()
        assertTrue(empty.isFinishing)
        assertNull(shadowOf(empty).resultIntent)
    }
}
