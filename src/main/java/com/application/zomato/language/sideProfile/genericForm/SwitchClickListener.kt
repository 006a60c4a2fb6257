/*
 * A single View.OnClickListener serves many screens: the integer id picks a branch, and that
 * branch casts the stored item to one concrete screen, view holder, data object, animator or
 * lambda and calls into it. Both fields are vals, so a given listener instance runs the same
 * branch on every click. If the id and the item's real type disagree, the cast throws
 * ClassCastException when the view is tapped, not when the listener is built. Ids 18, 21, 23 and
 * 28 hand off to the private helpers at the bottom. Ids without a branch of their own go to the
 * feed-snippet cross handler.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.animation.AnimatorSet
import android.os.AsyncTask
import android.view.View

import androidx.activity.x

import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropImageTracker
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.PageCloseListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.tasks.PhotoProcessingTask
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantRatingSnippetVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetVH
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import kotlin.Pair

import kotlinx.coroutines.flow.update

import unnamed.AtomicLibProviders

// Shared click listener; [id] selects which handler runs for the wrapped [item].
class SwitchClickListener(val item: Any, val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        // Ids are matched exactly; negative ids and ids above 28 fall into the else branch.
        when (id) {

            // Only asks for confirmation here; the picture is removed later through
            // RemovePictureDialogListener, while the progress indicator is hidden as soon as the
            // dialog is requested.
            0 -> {
                val binding = (item as GenericFormActivity)
                val dialog = ZCustomDialog.Builder(binding)
                dialog.title = AtomicLibInit.getString(R.string.remove_picture)
                dialog.setMessage(R.string.remove_picture_confirm)
                dialog.setPositiveButtonText(R.string.remove)
                dialog.setNegativeButtonText(R.string.cancel)
                dialog.dialogActionListener = RemovePictureDialogListener(binding)
                dialog.show()
                binding.setProgressVisible(false)
            }

            // The showcase state is cleared before the back press so it is already off when the
            // activity handles back; a detached fragment has no activity, and then only the state
            // changes.
            1 -> {
                (item as MediaShowCaseFragment).updateShowCaseState(false)
                item.activity?.onBackPressed()
            }

            // The page type and button format are passed so the OTP metrics record where the tap
            // came from.
            2 ->  (item as OTPVerificationFragment).getOtpViewModel().onButtonClicked(OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE, OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON)

            3 -> {
                // A null UI state matches no mode and ends in the no-op branch.
                when ((item as CropImageFragment).getUiState()?.mode) {
                    CropImageUiState.Mode.USER_SELECTED_IMAGE -> {
                        // When a retry is showing, the flag is cleared through a state update
                        // before the preview is regenerated, so the retry UI goes away for the new
                        // attempt.
                        if (item.getUiState()?.showRetry == true) {
                            item.viewModel?.let { viewModel ->
                                viewModel.uiState.update { it.copy(showRetry = false) }
                                viewModel.generatePreview()
                            }
                            CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_RETRY_TAP)
                        } else {
                            // A first preview request: the preview is generated and the tap is
                            // reported to the tracker callback with the selected variant id.
                            item.viewModel?.generatePreview()
                            val selectedVariantId = item.initData.selectedVariantId
                            CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_PREVIEW_TAP)
                            CropImageTracker.callback?.onPreviewTapped(selectedVariantId)
                        }
                    }
                    // All three preview modes save; only the kind of save action differs.
                    CropImageUiState.Mode.PREVIEW, CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW, CropImageUiState.Mode.EXISTING_PREVIEW -> {
                        // Save image logic
                        item.viewModel?.let { viewModel ->
                            val value = viewModel.uiState.value
                            // The mode is read again from the view model's current state value,
                            // and that value decides which save action is posted.
                            val mode = value.mode
                            val uiAction = viewModel.uiAction
                            // PREVIEW saves the final template built from the template details,
                            // while EXISTING_PREVIEW and USER_SELECTED_IMAGE_PREVIEW both save the
                            // selected image as is.
                            if (mode == CropImageUiState.Mode.PREVIEW) {
                                uiAction.postValue(CropImageUiAction.SaveFinalTemplate(value.finalTemplateDetails))
                            } else if (mode == CropImageUiState.Mode.EXISTING_PREVIEW) {
                                uiAction.postValue(CropImageUiAction.SaveSelectedImage)
                            } else if (mode == CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW) {
                                uiAction.postValue(CropImageUiAction.SaveSelectedImage)
                            }
                        }
                        // Tracking and the callback run even when the view model is null and
                        // nothing was posted.
                        val selectedVariantId = item.initData.selectedVariantId
                        CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_SAVE_IMAGE_TAP)
                        CropImageTracker.callback?.onSaveImageTapped(selectedVariantId)
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            4 -> (item as ProfileFragment).handleProfileClick()
            5 -> {
                // Only records the click; unless disableClickTracking() returns true, the tracker
                // from AtomicLibProviders receives the button data, and a missing provider or
                // tracker skips it.
                if (!(item as ButtonData).disableClickTracking()) {
                    AtomicLibProviders.provider?.getTracker()?.trackClick(item)
                }
            }
            6 -> (item as OOSTabView).setState(OOSTabState.SELECTED)
            // The variant click forwards the card's productData; with no interaction set, the tap
            // does nothing.
            7 -> (item as TypeBaseProductCardView).interaction?.onTypeBaseProductCardVariantClicked(item.productData)
            // The right button's click action is passed even when it is null.
            8 -> {
                (item as ZDineInvoiceDetailsView).interaction?.onRightButtonClicked(item.data?.rightButton?.clickAction)
            }

            // The page closes only through a PageCloseListener returned by get(); if none is
            // found, the tap has no effect.
            9 -> {
                (item as DinePaymentStatusFragment).get(PageCloseListener::class.java)?.closePage("Cross button is tapped")
            }
            10 -> {
                (item as MenuFab).toggleMenu(true)
            }
            11 -> {
                (item as ItemCookingInstructionVH).onCookingInstructionClicked()
            }
            12 -> {
                // Nothing happens until the view holder has data; the item's position within the
                // recommendation list is forwarded with it.
                val item1 =  (item as MenuRecommendedItemVH)
                item1.data?.let {
                    item1.interaction.onMenuItemImageClicked(
                        it,
                        it.positionInRecommendationList,
                        false
                    )
                }
            }
            // A fragment without a view model ignores the tap.
            13 -> {
                (item as EDVReviewFragment).viewModel?.onReviewButtonClicked()

            }
            14 -> {
                // The bottom sheet passes itself to onSaveClicked on its own class.
                SpecialInstructionsBottomSheet.onSaveClicked(item as SpecialInstructionsBottomSheet)
            }

            15 -> {
                (item as OrderSummaryActivity).onBackPressed()
            }
            // Any null link in the activity, view model, video view model chain skips the toggle.
            16 -> {
                (item as FullScreenVideoPlayer1Activity).pageViewModel?.videoViewModel?.togglePlayback()
            }
            17 -> {
                // Dismissal runs only when a dialog exists and is showing.
                val fragment = item as TvShowDetailBottomSheetFragment
                try {
                    if (fragment.dialog != null) {
                        val dialog = fragment.dialog
                        if (dialog != null && dialog.isShowing) {
                            fragment.dismiss()
                        }
                    }
                } catch (e1: Exception) {
                    // the sheet is still removed by tag below
                } finally {
                    // The finally block runs whether or not dismiss threw, so the fragment tagged
                    // "bottomSheetFragmentTag" is removed from the fragment manager either way;
                    // commit() schedules the removal rather than running it at once.
                    try {
                        val sheetFragment = fragment.fragmentManager?.findFragmentByTag("bottomSheetFragmentTag")
                        if (sheetFragment != null) {
                            fragment.fragmentManager?.let {
                                val transaction = it.beginTransaction()
                                transaction.remove(sheetFragment)
                                transaction.commit()
                            }
                        }
                    } catch (e: Exception) {
                        // removal failures are ignored
                    }
                }
            }

            18 -> {computeclick(item)}
            19 -> {(item as DetailedScratchCardActivityV2).onCloseClicked()}
            // The item is taken to be a no-argument lambda and is simply invoked.
            20 -> {(item as () -> Unit).invoke()}
            21 -> {computeaction(item)}

            22 -> {
                val activity = item as CameraActivity
                // This call comes before the selection check, so it runs on every done tap, even
                // when the activity just finishes with no photos.
                x.g.onDoneClicked()
                // A null view model also counts as empty here and leads straight to finish().
                if (!activity.viewModel?.selectedPhotos.isNullOrEmpty()) {
                    activity.progressView?.visibility = View.VISIBLE
                    val viewModel = activity.viewModel
                    // When photos need processing, the progress view stays visible while
                    // PhotoProcessingTask runs on the shared thread pool and reports back through
                    // photoTaskCallback; otherwise the activity returns the photos at once,
                    // falling back to an empty list.
                    if (viewModel?.shouldProcessPhotos == true) {
                        PhotoProcessingTask(
                            activity.viewModel?.selectedPhotos,
                            activity.photoTaskCallback,
                            activity.applicationContext
                        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        activity.finishWithPhotos(viewModel?.selectedPhotos ?: ArrayList())
                    }
                } else {
                    activity.finish()
                }
            }

            23 -> computeSwitchClickListener(item)
            24 -> {
                ((item as ChatSDKNoContentView).interaction)?.onBottomButtonClicked()
            }

            25 -> {
                // A booking callback, when set, takes over closing; otherwise back is pressed only
                // for an attached fragment whose activity is neither finishing nor destroyed.
                val bookingResultCallback = (item as TrBookingFragment).bookingCallback
                if (bookingResultCallback != null) {
                    bookingResultCallback.onCloseClicked()
                } else if (item.isAdded) {
                    item.activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            it.onBackPressed()
                        }
                    }
                }
            }
            26 -> {
                (item as AnimatorSet).start()
            }
            27 -> {
                (item as SaveAddressFragment).communicator.onCloseClicked()
            }
            28 -> {
               computeSwitchClick(item)
            }
            else -> {
                item as FeedPersonSnippetVH
                // Any other id: the tap is dropped unless both a view model and a data id exist,
                // and the id goes out with the snippet's tracking data list.
                val viewModel = item.viewModel ?: return
                val id = viewModel.data?.id ?: return
                item.interaction?.onFeedSnippetType1CrossClicked(id, item.viewModel?.data?.trackingDataList)
            }
        }
    }

    /**
     * The bottom button is tracked only when disableClickTracking() is exactly false, so a missing
     * button is not tracked. An action type of "dismiss" closes the dialog itself. Any other type,
     * including a null action, goes to the interaction, so "open" would reach onActionItemClicked
     * with the full click action.
     */
    private fun computeclick(item: Any) {
        (item as GenericSnippetDialogFragment).let {
            if (it.dialogData?.footer?.bottomButton?.disableClickTracking() == false) {
                AtomicLibProviders.provider?.getTracker()?.trackClick(it.dialogData?.footer?.bottomButton)
            }
            val actionData = it.dialogData?.footer?.bottomButton?.clickAction
            val type = actionData?.actionType
            if (type == "dismiss") {
                it.dismiss()
            } else {
                it.interaction?.onActionItemClicked(it.dialogData?.footer?.bottomButton?.clickAction)
            }
        }
    }
    private fun computeaction(item: Any) {
        // The story index sent to the tracker is one less than the pager's current item, so page 3
        // is reported as "2" and page 0 as "-1". The event is sent only when the current story
        // fragment is a ZStoriesParentFragment showing a ZStoryFragmentType4, and the activity
        // finishes regardless, even when the pager is null.
        val currentItem = (item as ZStoriesActivity).viewPager?.currentItem
        if (currentItem != null) {
            val i = currentItem - 1
            val viewType = (item.getCurrentStoryFragment() as? ZStoriesParentFragment)?.currentFragment as? ZStoryFragmentType4
            viewType?.let { type4 ->
                AtomicLibProviders.provider?.getTracker()?.let { tracker ->
                    tracker.trackEvent(
                        BaseTrackingData.getBaseTrackingDataObject(type4.trackingData?.trackingDataList),
                        "tap4",
                        mapOf(
                            Pair("var4", i.toString())
                        )
                    )
                }
            }
        }

        item.finish() }
    private fun computeSwitchClickListener(item: Any) {
        (item as AudioItemVH).let {
            // The audio click goes to the interaction only when the view holder has audio data.
            it.audioItemData?.let { data -> it.interaction?.onAudioItemClicked(data) }
        }
    }
    /**
     * Only the first entry of restaurantRatingViewData is used; a null or empty list gives null
     * data and nothing happens. The right button is tracked whenever it exists, even when it has
     * no click action, and its action then goes to the view holder's interaction.
     */
    private fun computeSwitchClick(item: Any) {
        (item as RestaurantRatingSnippetVH).let {
            (it.data?.restaurantRatingViewData?.let { list -> ArrayUtils.getItemOrNull(0, list) }).let { data ->
                if (data?.rightButton != null) {
                    AtomicLibProviders.provider?.getTracker()?.trackClick(data.rightButton)
                }

                data?.rightButton?.clickAction?.let { action ->
                    it.interaction.handleClickAction(action)
                }
            }
        } }

}
