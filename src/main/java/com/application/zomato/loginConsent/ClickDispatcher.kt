/*
 * Routes one View.OnClickListener to many unrelated activities, fragments, view holders and
 * snippets by pairing a target object with an integer action id fixed at construction. On each
 * click, onClick switches on actionId, casts target to the type that id expects and calls that
 * type's own handler, interaction callback or tracking. Target and id must be created as a
 * matching pair, because every branch uses an unchecked cast and a mismatch throws
 * ClassCastException at click time. Any id outside 0 to 28 falls through to the
 * InteractiveSnippetType1 branch.
 */
package com.application.zomato.loginConsent

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.newRestaurant.view.fragments.DelayedAction
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.gold.views.GoldView
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatItemVH
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1Snippet
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4VH
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

/**
 * Click listener shared by several screens; [actionId] picks the handling applied to [target].
 */
class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * The view argument is used only by ids 7 and 20; every other branch ignores it, so a null
     * view does not matter there.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity = target as LoginConsentActivity
                // Shows the loader and blanks the button label before the click action runs, so
                // the button is in its loading state while the click is handled.
                activity.loaderView.visibility = View.VISIBLE
                activity.consentButton.setText("")
                // Creates the tracker on first use
                activity.tracker.value
                // Tap tracking is skipped when the button has no data, but handleClickAction below
                // still runs and receives null in that case.
                activity.consentButton.buttonData?.let {
                    OrderingUiKitUtils.trackEvent(it, "tap", null, null, null)
                }
                activity.handleClickAction(activity.consentButton.buttonData?.clickAction)
            }
            1 -> (target as NpsReviewActivity).onClickBackButton()
            2 -> {
                val fragment = target as SubscriptionFragment
                // Tracks the footer button tap, then resolves its click action through the view
                // model; with no view model, only the tracking call is made.
                OrderingUiKitUtils.trackEvent(
                    fragment.viewModel?.footerContentLD?.value?.buttonData, "tap", null, null, null
                )
                fragment.viewModel?.let {
                    it.resolveAction(it.footerContentLD?.value?.buttonData?.clickAction)
                }
            }
            3 -> (target as DrawerFragment).viewModel?.onUnauthenticProfileClick()
            4 -> (target as CalvizoDialogFragment).dialog?.dismiss()
            5 -> {
                val snippet = target as ZDinePaymentPendingSnippet
                snippet.interaction?.onPayBillClicked(snippet.currentData?.buttonData?.clickAction)
            }
            6 -> (target as LeaderBoardActivity).finish()
            7 -> {
                val goldView = target as GoldView
                // Runs DelayedAction for the gold view 200 ms later on the clicked view's message
                // queue; if view is null, nothing is posted.
                view?.postDelayed(DelayedAction(goldView, 10), 200L)
            }
            8 -> {
                val vh = target as ItemImageInstructionVH
                // The item counts as disabled only when isEnabled is explicitly false; with null
                // data or a null isEnabled flag the remove branch runs and passes currentData as
                // it is.
                val isDisabled = vh.currentData?.isEnabled == false
                val interaction = vh.interaction
                if (isDisabled) {
                    interaction?.onDisabledClicked()
                } else {
                    interaction?.onRemoveClicked(vh.currentData)
                }
            }
            9 -> {
                val vh = target as SavingsItemVH
                OrderingUiKitUtils.trackEvent(
                    vh.currentData?.transitionData?.data?.bottomButton2Data, "tap", null, null, null
                )
                vh.interaction?.onSavingsButtonClicked(vh.currentData?.transitionData?.data?.bottomButton2Data)
            }
            10 -> (target as SpecialInstructionsBottomSheetV2).onSaveButtonClicked()
            11 -> {
                val fragment = target as SmartMenuFragment
                // A null communicator or menu button counts as not expanded, so the FAB listener
                // is notified instead; an expanded button is only collapsed.
                if (fragment.communicator?.menuButton?.isExpanded == true) {
                    fragment.communicator?.menuButton?.collapse()
                } else {
                    fragment.menuFab.listener?.onFabClicked(null)
                }
            }
            12 -> (target as FullScreenVideoPlayer1Activity).onCrossClicked()
            13 -> (target as ZStoriesParentFragment).onBackArrowClicked()
            14 -> (target as ZStoryFragmentType5).onCloseButtonTapped()
            15 -> {
                val previewView = target as CameraPreviewView
                // Tag clicks are reported only when preview data is present.
                previewView.previewData?.let { previewView.interaction.onTagClicked(it) }
            }
            16 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                // Reports an empty (null) result to the interaction before the sheet is dismissed.
                fragment.interaction?.onActionInputResult(null)
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                fragment.interaction?.onTextInputResult(null)
                fragment.activity?.let { activity ->
                    val activeActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                    activeActivity?.let { ChatUiKitHelper.hideKeyboard(it, fragment.requireView()) }
                }
                fragment.dismiss()
            }
            // The safe cast makes this a no-op when the host is not an AppCompatActivity or the
            // fragment is detached.
            18 -> ((target as ReadReceiptsFragment).activity as? AppCompatActivity)?.onBackPressed()
            19 -> (target as ChatItemVH).interaction?.onCallButtonClicked()
            20 -> {
                val toolbar = target as TriviaToolbar
                toolbar.interaction?.let {
                    // With an interaction set, this branch needs a non-null clicked view; the
                    // right icon passed along is the first entry of rightIconArray, or null when
                    // that array is null.
                    val clickedView = view!!
                    val rightIcon = toolbar.toolbarData?.rightIconArray?.let { icons ->
                        ArrayUtils.getItemSafely(0, icons)
                    }
                    it.onRightIconClicked(clickedView, rightIcon)
                }
            }
            21 -> {
                val snippet = target as LocationHeaderType1Snippet
                snippet.interaction?.onLocationHeaderType1Clicked(snippet.currentData)
            }
            22 -> {
                val activity = target as RestaurantActivity
                // Back is pressed only while the activity is not already finishing, so taps made
                // after the first back press has finished the activity are ignored.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            23 -> {
                val vh = target as UploadProgressVH
                vh.interaction?.let {
                    vh.progressData?.state
                    it.onProgressViewClicked()
                }
            }
            24 -> {
                val vh = target as FeedSnippetType4VH
                val clickAction = vh.currentData?.clickAction
                // Items without a click action produce no callback.
                if (clickAction != null) {
                    vh.interaction?.onFeedSnippetType4ItemClicked(
                        clickAction, vh.currentData?.feedPostTrackingDataList
                    )
                }
            }
            25 -> {
                val vh = target as FeedbackItemRateVH
                vh.currentData?.let { data ->
                    if (data.isExpandable && !data.shouldDisableTap) {
                        vh.interaction?.onFeedbackItemClicked(data)
                    }
                }
            }
            // Delegates to the radio button's own click handling, so this click is handled exactly
            // like a tap on the radio button.
            26 -> (target as RadioButtonType3Snippet).radioButton.performClick()
            27 -> {
                val snippet = target as AccordionSnippetType1
                // Expansion is requested only when the snippet has data.
                snippet.currentData?.let { snippet.interaction.onAccordionSnippetType1ExpandClicked(it) }
            }
            28 -> {
                val snippet = target as CrystalSnippetType10
                // Passes the image's click action, which is null if the data or its image data is
                // missing.
                snippet.interaction?.onCrystalSnippetType10ImageClicked(snippet.currentData?.imageData?.clickAction)
            }
            else -> (target as InteractiveSnippetType1).onClickRoot()
        }
    }
}
