/*
 * Routes one shared View.OnClickListener to one of thirty private handlers. onClick switches on
 * the integer actionType, and the chosen handler casts the stored target to the one type it
 * expects, then forwards the click to that object's listener, view model, activity or lifecycle
 * method. Values 0 through 28 each select a named handler, and every other value runs the type 14
 * image-text snippet handler. No state is kept besides the two constructor values, so the caller
 * must pair target with the matching actionType; a target of another type makes the non-null casts
 * throw ClassCastException.
 */
package com.application.zomato.user.profile.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.aerobar.AerobarView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.crystal.data.RiderRatingData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

/**
 * Shared click listener; [actionType] selects which handler runs for [target].
 */
class ClickDispatcher(
    val target: Any?,
    val actionType: Int
) : View.OnClickListener {
    /**
     * Case 0: target must be a UserProfileHeaderView, and a header without a view model turns the
     * click into a no-op.
     */
    private fun onProfileClicked() {
        val userProfileHeaderView = target as UserProfileHeaderView
        val userProfileHeaderViewModel = userProfileHeaderView.viewModel
        if (userProfileHeaderViewModel != null) {
            userProfileHeaderViewModel.headerInteraction.onProfileHeaderClicked()
        }
    }

    private fun onThermalPaymentInstructionIconClick() {
        val instructionListSnippetView = target as InstructionListSnippetView
        // Re-dispatches the click to the snippet's instruction icon, so whatever listener that
        // icon carries runs as if the icon itself had been tapped.
        instructionListSnippetView.binding.instructionIcon.performClick()
    }

    private fun onChangePaymentOptionClick() {
        val tipsCartBottomSheet = target as TipsCartBottomSheet
        val tipsCartListener = tipsCartBottomSheet.tipsCartListener
        if (tipsCartListener != null) {
            tipsCartListener.onChangePaymentClicked()
        }
        // The payment-failure view is hidden after the listener step, whether or not a listener
        // was set.
        tipsCartBottomSheet.pgFailure.visibility = View.GONE
    }

    private fun updateTableOnClickListener() {
        val dineTableSanitizationBottomSheet = target as DineTableSanitizationBottomSheet
        val interaction = dineTableSanitizationBottomSheet.interaction
        if (interaction != null) {
            interaction.onProceedClicked()
        }
    }

    private fun onCartIconClicked() {
        // Case 4: the target is the listener interface itself rather than a view, so any
        // implementer of it can be passed.
        val cartButtonClickListener = target as NewCartButton.CartButtonClickListener
        cartButtonClickListener.openCart()
    }

    private fun onPromoClick() {
        val promoViewHolder = target as PromoViewHolder
        val menuItemInterface = promoViewHolder.promoData
        // Without promo data nothing is forwarded, even when an interaction listener is present.
        if (menuItemInterface == null) {
            return
        }
        val menuInteractionListener = promoViewHolder.interaction
        if (menuInteractionListener != null) {
            menuInteractionListener.onPromoClicked(menuItemInterface)
        }
    }

    private fun setOnClickForHero() {
        val superHitViewHolder = target as SuperHitViewHolder
        val superHitMenuItemViewData = superHitViewHolder.superHitMenuItemData
        if (superHitMenuItemViewData != null) {
            // The hero item is always reported at position 0; nothing is sent when the holder has
            // no item data.
            superHitViewHolder.interaction.onMenuItemClicked(
                superHitMenuItemViewData,
                0
            )
        }
    }

    private fun onRateUsClick() {
        val baseCartFragment = target as BaseCartFragment
        val cartFragmentViewModel = baseCartFragment.viewModel
        // Marks the cart as closed first, so the view model state changes even when no host
        // activity is attached and the back press below is skipped.
        if (cartFragmentViewModel != null) {
            cartFragmentViewModel.updateCartOpenState(false)
        }
        val activity = baseCartFragment.getHostActivity()
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    private fun onBackClicked() {
        val menuCartActivity = target as MenuCartActivity
        menuCartActivity.handleBackPress()
    }

    private fun onNextClicked() {
        val menuStoriesFragment = target as MenuStoriesFragment
        menuStoriesFragment.openNextStory()
    }

    private fun onBackPressClicked() {
        val miniCartSheetFragment = target as MiniCartSheetFragment
        miniCartSheetFragment.closeSheet()
    }

    private fun onSearchBarClick(view: View?) {
        val searchV14Fragment = target as SearchV14Fragment
        // Case 11: a null view ends the handler before any action, because the context for
        // starting the suggestion screen comes from it.
        if (view == null) {
            return
        }
        val context = view.context ?: return
        val headerData = searchV14Fragment.getSearchViewModel().headerDataLD.value
        // Only the first right icon of the header is consulted; if the header data, its right
        // icons or that icon's click action is missing, the else branch opens the auto-suggestion
        // screen instead.
        val clickAction = headerData?.rightIcons?.let { ArrayUtils.getItemAt(0, it) }?.clickAction
        if (clickAction != null) {
            val addedFragment = if (searchV14Fragment.isAdded) searchV14Fragment else null
            if (addedFragment != null) {
                val activity = addedFragment.activity
                // The click action is resolved only when the fragment is attached and its activity
                // is neither finishing nor destroyed; otherwise the click is dropped without
                // falling back to the suggestion screen.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionItemResolver.resolve(
                        clickAction,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        } else {
            // Fallback path: search id, page type, stripped filters, piggyback data and page
            // config are all read from the fragment and its search view model at click time, with
            // the source tagged as "search_icon".
            val searchID = searchV14Fragment.getSearchViewModel().searchID
            val pageType = searchV14Fragment.getSearchViewModel().extraQueryParamsMap?.get("page_type")
            val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                searchID,
                pageType,
                source = "search_icon"
            )
            AutoSuggestionV14Activity.start(
                context = context,
                trackingInitModel = trackingInitModel,
                strippedFilterInfo = searchV14Fragment.getSearchViewModel().createStrippedFilter(),
                piggybackData = searchV14Fragment.getSearchViewModel().searchPiggybackData,
                searchPageConfig = searchV14Fragment.searchPageConfig,
                pageSource = searchV14Fragment.autoSuggestionPageSource
            )
        }
    }

    private fun onScanBillClick() {
        val aerobarView = target as AerobarView
        val aerobarListener = aerobarView.aerobarListener
        if (aerobarListener != null) {
            // The aerobar listener receives null as its argument; a view without a listener
            // ignores the click.
            aerobarListener.onAerobarActionClicked(null)
        }
    }

    private fun setOnClicks() {
        val zBlurDialogFragment = target as ZBlurDialogFragment
        // Case 13 only dismisses the blur dialog; no listener is notified.
        zBlurDialogFragment.dismiss()
    }

    private fun setBackClickListener() {
        // The safe cast means a host activity that is not an AppCompatActivity, or no activity at
        // all, makes the click a no-op; the target itself must still be a GenericListingFragment.
        val appCompatActivity = (target as GenericListingFragment).activity as? AppCompatActivity
        appCompatActivity?.onBackPressed()
    }

    private fun closeReferralScratchCardFragment() {
        val referralScratchCardFragment = target as ReferralScratchCardFragment
        val activity = referralScratchCardFragment.activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    private fun onStoryPaused() {
        val zStoryFragmentType3 = target as ZStoryFragmentType3
        zStoryFragmentType3.pauseStory()
    }

    private fun onAudioBottomSheetSubmitClick() {
        val fragment = target as AudioInputBottomSheetChatSDKFragment
        // Either missing piece in the chain yields a null duration, which is still wrapped in the
        // MediaMetaData below.
        val recordingTime = fragment.audioInteraction?.getRecordingTimeLD()?.value
        val mediaMetaData = MediaMetaData(duration = recordingTime)
        val audioFilePath = fragment.audioViewModel?.audioFilePathLD?.value
        // The audio is submitted only when a file path exists and a submit listener is set; the
        // tracking and dismissal further down run in every case.
        if (audioFilePath != null) {
            val submitListener = fragment.submitListener
            if (submitListener != null) {
                val parentMessageId = fragment.fragmentData?.parentMessageId
                val submitData = AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                    parentMessageId,
                    audioFilePath,
                    mediaMetaData
                )
                val conversationId = fragment.conversationId
                val replyData = fragment.replyData
                // -1 means no quick reply pill id was passed
                val quickReplyPillId = fragment.arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                submitListener.onAudioSubmitted(
                    submitData,
                    conversationId,
                    replyData,
                    if (quickReplyPillId == -1) null else quickReplyPillId
                )
            }
        }
        // Calling toString on the nullable chain yields the text "null" when the view model or
        // recorder is missing, so the event is still sent with that value.
        val recordingTimeSeconds = fragment.audioViewModel?.recorder?.elapsedSeconds.toString()
        val pairs = arrayOf(Pair("recording_time_seconds", recordingTimeSeconds))
        ChatTrackingHelper.trackEvent("audio_recording_submit_clicked", mapOf(*pairs))
        // Dismissal comes last, after the submit call and tracking have read the fragment's state.
        fragment.dismiss()
    }

    private fun dismissImagePreview() {
        val imagePreviewFragment = target as ImagePreviewFragment
        val context = imagePreviewFragment.context
        val activity = imagePreviewFragment.activity
        if (activity != null) {
            // The keyboard is hidden only while an activity is attached; the fragment is removed
            // either way.
            ChatUiHelper.hideKeyboard(activity, context)
        }
        ChatUtils.removeFragment(imagePreviewFragment)
    }

    private fun onSendClicked() {
        val baseMessageInputSnippet = target as BaseMessageInputSnippet
        val interaction = baseMessageInputSnippet.interaction
        if (interaction != null) {
            // Case 19 forwards only the send action; the snippet itself does not read or clear its
            // input here.
            interaction.onSendClicked()
        }
    }

    private fun onSendImageClicked() {
        val chatSnippet = target as ChatSnippet
        val interaction = chatSnippet.interaction
        if (interaction != null) {
            // The first argument is always null; only the snippet's media data is handed to the
            // interaction.
            interaction.onImageClicked(null, chatSnippet.mediaData)
        }
    }

    private fun bottomPaddingAddClick() {
        val crystalFragmentV2 = target as CrystalFragmentV2
        val viewModel = crystalFragmentV2.viewModel
        if (viewModel != null) {
            // Case 21 is a no-op until the fragment has a view model.
            viewModel.onBottomPaddingAddClicked()
        }
    }

    private fun onCloseClick() {
        val riderRatingBottomSheet = target as RiderRatingBottomSheet
        // The event goes out on the EventBus before the sheet is dismissed, so subscribers see it
        // while the sheet still exists.
        EventBus.post(BusEvent(RiderRatingData, 0))
        riderRatingBottomSheet.dismiss()
    }

    private fun back() {
        val locationSearchActivity = target as LocationSearchActivity
        locationSearchActivity.onBackPressed()
    }

    private fun removePhoto() {
        val zGalleryPhotoRow = target as ZGalleryPhotoRow
        val listener = zGalleryPhotoRow.listener
        if (listener != null) {
            // Removal itself is left to the row's listener; a row without one ignores the click.
            listener.onRemovePhotoClicked()
        }
    }

    private fun performItemClick() {
        // The nullable cast lets a null target make this case a no-op instead of throwing, while a
        // non-null target of another type still throws; case 26 follows the same pattern.
        val reviewSearchViewModel = target as ReviewSearchViewModel?
        if (reviewSearchViewModel != null) {
            val listener = reviewSearchViewModel.listener
            if (listener != null) {
                // The view model hands itself to its own listener as the clicked item.
                listener.onItemClicked(reviewSearchViewModel)
            }
        }
    }

    private fun onEntityClick(view: View?) {
        val atomicDataInterface = target as AtomicDataInterface?
        if (atomicDataInterface != null) {
            // The clicked view is passed through unchanged, so the data object decides what the
            // click does.
            atomicDataInterface.onClick(view)
        }
    }

    private fun onOTPClicked(view: View?) {
        val zOtpEditText = target as ZOtpEditText
        val editable = zOtpEditText.text
        // With no text, neither the cursor move nor the OTP listener runs.
        if (editable == null) {
            return
        }
        // Places the cursor after the last character before the listener sees the click; for a
        // four-digit entry the selection lands at index 4.
        zOtpEditText.setSelection(editable.length)
        val otpClickListener = zOtpEditText.otpClickListener
        if (otpClickListener != null) {
            otpClickListener.onClick(view)
        }
    }

    private fun onCrystalSnippetType9ButtonClicked() {
        val crystalSnippetType9 = target as CrystalSnippetType9
        // Two independent steps run: the global action dispatcher, when the library provider
        // supplies one, receives the button data, and then the snippet interaction, when set,
        // receives a click action; either can happen without the other.
        val actionDispatcher: ActionDispatcher? = AtomicLibInit.provider?.getActionDispatcher()
        if (actionDispatcher != null) {
            actionDispatcher.handleClickActionEvent(crystalSnippetType9.snippetData?.buttonData)
        }

        val interaction = crystalSnippetType9.interaction
        if (interaction != null) {
            val data = crystalSnippetType9.snippetData
            var actionItemData = data?.buttonData?.clickAction
            // The button's own click action is preferred; only when the button data or its click
            // action is absent does the snippet-level actionItemData get used, and both may still
            // be null when passed on.
            if (actionItemData == null) {
                val data2 = crystalSnippetType9.snippetData
                actionItemData = data2?.actionItemData
            }
            interaction.onCrystalSnippetType9ButtonClicked(actionItemData)
        }
    }

    private fun performClickType14() {
        val zImageTextSnippetType14 = target as ZImageTextSnippetType14
        val interaction = zImageTextSnippetType14.interaction
        if (interaction != null) {
            // The default branch: the snippet's current data goes to its interaction, and nothing
            // happens when no interaction is set.
            interaction.onType14ItemClicked(zImageTextSnippetType14.snippetData)
        }
    }

    @Override
    override fun onClick(view: View?) {
        // Each branch returns right after its handler, so exactly one handler runs per click; any
        // value outside 0 to 28, such as 29 or -1, runs performClickType14.
        when (actionType) {
            0 -> {
                onProfileClicked()
                return
            }
            1 -> {
                onThermalPaymentInstructionIconClick()
                return
            }
            2 -> {
                onChangePaymentOptionClick()
                return
            }
            3 -> {
                updateTableOnClickListener()
                return
            }
            4 -> {
                onCartIconClicked()
                return
            }
            5 -> {
                onPromoClick()
                return
            }
            6 -> {
                setOnClickForHero()
                return
            }
            7 -> {
                onRateUsClick()
                return
            }
            8 -> {
                onBackClicked()
                return
            }
            9 -> {
                onNextClicked()
                return
            }
            10 -> {
                onBackPressClicked()
                return
            }
            11 -> {
                onSearchBarClick(view)
                return
            }
            12 -> {
                onScanBillClick()
                return
            }
            13 -> {
                setOnClicks()
                return
            }
            14 -> {
                setBackClickListener()
                return
            }
            15 -> {
                closeReferralScratchCardFragment()
                return
            }
            16 -> {
                onStoryPaused()
                return
            }
            17 -> {
                onAudioBottomSheetSubmitClick()
                return
            }
            18 -> {
                dismissImagePreview()
                return
            }
            19 -> {
                onSendClicked()
                return
            }
            20 -> {
                onSendImageClicked()
                return
            }
            21 -> {
                bottomPaddingAddClick()
                return
            }
            22 -> {
                onCloseClick()
                return
            }
            23 -> {
                back()
                return
            }
            24 -> {
                removePhoto()
                return
            }
            25 -> {
                performItemClick()
                return
            }
            26 -> {
                onEntityClick(view)
                return
            }
            27 -> {
                onOTPClicked(view)
                return
            }
            28 -> {
                onCrystalSnippetType9ButtonClicked()
                return
            }
            else -> {
                performClickType14()
                return
            }
        }
    }
}
