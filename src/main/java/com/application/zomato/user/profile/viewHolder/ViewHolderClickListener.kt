/*
 * Routes clicks from many screens and view holders through one View.OnClickListener, picking a
 * handler by the integer actionType fixed at construction. onClick casts receiver and payload to
 * the types each branch expects, so whoever builds the listener must pair each actionType with
 * objects of exactly those types, or a ClassCastException is thrown only when the view is tapped.
 * Most handlers pass the click to a listener, view model or action dispatcher held by one of the
 * two objects. Some also send click tracking through a provider-supplied dispatcher, before or
 * after acting, and most handlers ignore the clicked view.
 */
package com.application.zomato.user.profile.viewHolder

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.n
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomButtonContainer
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.init.ReviewsFeedCommunicator
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8ViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentsAnalytics
import unnamed.AtomicLibProviders

// Shared click listener: actionType selects the handler, receiver and payload are its captured objects.
class ViewHolderClickListener(
    val actionType: Int,
    val receiver: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * The else branch makes the when exhaustive, so any actionType outside 0 to 15, such as 16 or
     * -1, reaches the retry bottom sheet handler. Casts to non-null types throw on null, so only
     * branches 5, 9, 10 and else accept a null object, in the nullable slot.
     */
    override fun onClick(view: View) = when (actionType) {
        0 -> handleReviewClick(view)
        1 -> handleHideKeyboard(view)
        2 -> handleAddonViewHolder(view)
        3 -> handleViewHolderIconButtonClick(view)
        4 -> handleMessageFeedbackFragmentTypeButtonButton(view)
        5 -> handlerResPageV2FragmentActionClick(view, receiver as ResPageV2Fragment, payload as TopContainer?)
        // In branches 6, 7, 12 and 14 the roles are swapped: receiver carries the data and payload
        // carries the fragment or view holder.
        6 -> handleZPayDiningStatusFragmentActionClick(view, receiver as BottomContainerData, payload as ZPayDiningStatusFragment)
        7 -> handleWriteReviewV2Fragment(view, receiver as DeliveryOrderItemData, payload as WriteReviewV2Fragment)
        8 -> handleReviewActivityButton(view, receiver as ReviewActivity, payload as ButtonData)
        9 -> handleVSearchBar(view, receiver as View.OnClickListener?, payload as VSearchBar)
        10 -> handleCrystalSnippetType2LeftImageClick(view, receiver as CrystalSnippetType2ViewHolder, payload as CrystalSnippetDataType2?)
        11 -> handleCarouselLeftImageClick(view, receiver as CarouselGalleryViewHolder, payload as ZCarouselGalleryRvDataItem)
        12 -> handleV2RestaurantCardType8(view, receiver as V2RestaurantCardDataType8, payload as V2RestaurantCardType8ViewHolder)
        13 -> handleSingleTagViewHolder(view, receiver as SingleTagViewHolder, payload as ActionItemData)
        14 -> handleZWalletCartFragment(view, receiver as ButtonData, payload as ZWalletCartFragment)
        15 -> handleCardCVVFragment(view, receiver as CardCVVFragment, payload as Ref.ObjectRef<*>)
        else -> handleRetryV2BottomSheetFragment(view, receiver as RetryV2BottomSheetFragment, payload as RetrySheetBottomContainer?)
    }

    private fun handleReviewClick(view: View) {
        val viewHolder = receiver as FeedReviewViewHolder
        val data = payload as FeedReviewItemRvData
        val listener = viewHolder.adapterItem
        // Only an adapterItem that implements ReviewItemListener gets the review; any other
        // adapterItem, or null, makes the click do nothing.
        if (listener is ProfileFeedViewModel.ReviewItemListener) {
            listener.onReviewClicked(data.review)
        }
    }

    private fun handleHideKeyboard(view: View) {
        val holder = receiver as InstructionsFragment
        val button = payload as ZUKButton

        // The keyboard is hidden using the button's context and the fragment's root view; while
        // that view is null, hideKeyBoard skips the call.
        Companion.hideKeyBoard(button.context, holder.view)
    }

    private fun handleAddonViewHolder(view: View) {
        val holder = receiver as AddonViewHolder
        val data = payload as ButtonData
        holder.interaction?.onButtonClicked(data)
    }

    private fun handleViewHolderIconButtonClick(view: View) {
        val item = receiver as CartOrderItemsData
        val holder = payload as CartItemViewHolder
        // The flag is toggled first so that the icon and the callback both see the new state. For
        // example, expanded false becomes true, the icon shows the up triangle, and
        // onExpandChanged(true) is sent.
        item.expanded = !item.expanded
        holder.expandIcon.text = if (item.expanded) {
            ResourceUtils.getString(R.string.icon_font_up_triangle)
        } else {
            ResourceUtils.getString(R.string.icon_font_down_triangle)
        }
        holder.interaction.onExpandChanged(item.expanded)
    }

    private fun handleMessageFeedbackFragmentTypeButtonButton(view: View) {
        val fragment = receiver as MessageFeedbackFragment
        val buttonData = payload as ButtonData

        // The button's clickAction may be null and is passed on unchanged.
        Companion.handleButtonClick(fragment, buttonData.clickAction)
    }

    private fun handlerResPageV2FragmentActionClick(view: View, fragment: ResPageV2Fragment, payload: TopContainer?) {
        // The action is handled before tracking is sent. With a null TopContainer, or one without
        // a bottomTag, both calls receive null.
        Companion.handleAction(fragment, payload?.bottomTag?.clickAction, fragment.activity)
        sendTrackingData(payload?.bottomTag)
    }

    private fun handleZPayDiningStatusFragmentActionClick(view: View, bottomContainerData: BottomContainerData, fragment: ZPayDiningStatusFragment) {
        // Tracking is sent before the action is handled. When the fragment's viewModel is null,
        // only the tracking happens.
        Companion.sendButtonClickTracking(bottomContainerData.bottomButtonContainer)
        fragment.viewModel?.handleClickAction(bottomContainerData.bottomButtonContainer?.clickAction, null)
    }

    private fun handleWriteReviewV2Fragment(view: View, deliveryOrderItemData: DeliveryOrderItemData, payload: WriteReviewV2Fragment) {
        (deliveryOrderItemData.clickAction?.actionData as? CrystalDeliveryRatingClickActionData)?.let { actionData ->
            val tabId = actionData.tabId
            // The listener is told only when the click action's data is
            // CrystalDeliveryRatingClickActionData with a non-empty tabId. A missing action,
            // another data type, or a null or "" tabId drops the click.
            if (!tabId.isNullOrEmpty()) {
                payload.listener?.onWriteReviewClicked(deliveryOrderItemData)
            }
        }
    }

    private fun handleReviewActivityButton(view: View, activity: ReviewActivity, buttonData: ButtonData) {
        // Navigation runs only when n.b is non-null. It goes through the communicator's default
        // navigate implementation with the activity and the button's clickAction.
        val communicator = n.b
        if (communicator != null) {
            ReviewsFeedCommunicator.DefaultImpls.navigate(communicator, activity, buttonData.clickAction)
        }
    }

    private fun handleCardCVVFragment(view: View, fragment: CardCVVFragment, payload: Ref.ObjectRef<*>) {
        // The checkbox state is read at click time and sent as "1" when checked or "0" when not.
        // The ObjectRef's element must be a String or null, or the cast throws.
        Companion.sendCvvConsentTracking(fragment.binding.consentCheckBox.isChecked, payload.element as String?)
    }

    private fun handleVSearchBar(view: View, listener: View.OnClickListener?, payload: VSearchBar) {
        // The wrapped listener receives the search bar's editText, not the tapped view, so it
        // always sees the edit text as the click source.
        listener?.onClick(payload.editText)
    }

    private fun handleCrystalSnippetType2LeftImageClick(view: View, viewHolder: CrystalSnippetType2ViewHolder, crystalSnippetDataType2: CrystalSnippetDataType2?) {
        viewHolder.listener?.onLeftImageClicked(crystalSnippetDataType2)
    }

    private fun handleCarouselLeftImageClick(view: View, viewHolder: CarouselGalleryViewHolder, payload: ZCarouselGalleryRvDataItem) {
        viewHolder.galleryListener?.onCarouselGalleryItemClicked(payload)
    }

    private fun handleV2RestaurantCardType8(v: View, dataType8: V2RestaurantCardDataType8, viewHolder: V2RestaurantCardType8ViewHolder) {
        // FLAG_IGNORE_GLOBAL_SETTING makes the haptic tap fire even when the user has turned off
        // system haptic feedback.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        // This dispatcher comes from AtomicLibInit, while the companion helpers use
        // AtomicLibProviders. Without a dispatcher, tracking is skipped but the story-open
        // listener below still runs.
        val dispatcher = AtomicLibInit.provider?.getActionDispatcher()
        if (dispatcher != null) {
            dispatcher.sendClickAction(dataType8.bottomRightImage, null)
        }
        viewHolder.listener?.onV2ResCardType8StoryOpenClicked(dataType8.bottomRightImage.clickAction)
    }

    private fun handleSingleTagViewHolder(v: View, viewHolder: SingleTagViewHolder, data: ActionItemData) {
        viewHolder.listener?.onSingleTagItemClicked(data)
    }

    private fun handleZWalletCartFragment(v: View, data: ButtonData, fragment: ZWalletCartFragment) {
        // Nothing happens when the button has no clickAction or the fragment has no viewModel.
        data.clickAction?.let { clickAction ->
            fragment.viewModel?.handleClickActions(clickAction)
        }
    }

    private fun handleRetryV2BottomSheetFragment(view: View, fragment: RetryV2BottomSheetFragment, container: RetrySheetBottomContainer?) {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            // Only bottomButton2's action is used. A null container or a missing bottomButton2
            // still calls handleClickAction, with null.
            var actionItemData: ActionItemData? = null
            if (container != null) {
                actionItemData = container.bottomButton2?.clickAction
            }
            viewModel.handleClickAction(actionItemData)
        }
    }

    companion object {
        /**
         * The consent flag travels as a string in the second argument and the card id, possibly
         * null, in the third. The remaining arguments are passed exactly as written.
         */
        private fun sendCvvConsentTracking(isChecked: Boolean, cardId: String?) {
            PaymentsAnalytics.trackEvent(
                "SDKCardConsentTapped",
                if (isChecked) "1" else "0",
                cardId,
                null,
                null,
                24
            )
        }

        private fun sendButtonClickTracking(holder: BottomButtonContainer?) {
            // Without a provider or dispatcher the tracking is skipped silently; a null container
            // is passed through as it stands.
            val dispatcher = AtomicLibProviders.provider?.getActionDispatcher()
            if (dispatcher != null) {
                dispatcher.sendClickAction(holder, null)
            }
        }

        /**
         * A null view skips the keyboard call, so a fragment with no view never reaches
         * ActivityHelper.
         */
        private fun hideKeyBoard(context: Context, view: View?) {
            view?.let {
                ActivityHelper.hideKeyboard(context, it)
            }
        }

        private fun sendTrackingData(clickable: TagData?) {
            // The same tag is reported first as a click and then as an impression. The dispatcher
            // is looked up again for each report, and a null tag is still passed to both.
            val clickDispatcher = AtomicLibProviders.provider?.getActionDispatcher()
            if (clickDispatcher != null) {
                clickDispatcher.sendClickAction(clickable, null)
            }
            val impressionDispatcher = AtomicLibProviders.provider?.getActionDispatcher()
            if (impressionDispatcher != null) {
                impressionDispatcher.sendImpression(clickable, null)
            }
        }

        private fun handleButtonClick(fragment: MessageFeedbackFragment, actionItem: ActionItemData?) {
            // A thin forwarder to the fragment's own click handling, so the outer class needs only
            // one entry point per action type.
            fragment.handleClickAction(actionItem)
        }

        private fun handleAction(fragment: ResPageV2Fragment, clickActionData: ActionItemData?, activity: FragmentActivity?) {
            // Delegates to ResPageV2Fragment's static handler. The activity comes from
            // fragment.activity and may be null when the fragment is not attached.
            ResPageV2Fragment.handleAction(fragment, clickActionData, activity)
        }
    }
}
