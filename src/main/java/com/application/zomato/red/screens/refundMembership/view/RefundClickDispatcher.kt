/*
 * Routes click events from many unrelated screens through one View.OnClickListener. Each instance
 * stores an integer case, a receiver and an action payload. onClick casts those two objects to the
 * types that case expects, then calls the matching interaction, fragment or helper method. Cases 0
 * through 15 each pair specific types, and any other value falls into a retry branch. The case
 * number must match the two objects, because no cast is checked until the view is clicked.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.utils.ViewAnimator
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResRatingViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem2Interaction
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import unnamed.AtomicUiKit

/**
 * Shared click listener; [argument] selects which click handler runs on [receiver] and [action].
 */
class RefundClickDispatcher(
    @JvmField val argument: Int,
    @JvmField val receiver: Any?,
    @JvmField val action: Any?
) : View.OnClickListener {

    /**
     * Lets callers pass the action first and the ButtonData second. The ButtonData becomes the
     * receiver, which is what cases 0, 6 and 13 cast the receiver to.
     */
    constructor(action: Any?, buttonData: ButtonData, argument: Int) : this(argument, buttonData, action)

    /**
     * Casts happen inside each branch at click time, so a wrong type throws here rather than at
     * construction. So does a null cast to a non-null type. Example: case 3 accepts a null action
     * because it casts to a nullable BType115Meta.
     */
    override fun onClick(view: View?) {
        when (argument) {
            0 -> {
                val buttonData = receiver as ButtonData
                val fragment = action as ProMembershipRefundFragment
                val clickAction = buttonData.clickAction
                // A button with no click action is ignored, so no tracking event is sent for it.
                // Otherwise tracking runs before the action is handled.
                if (clickAction != null) {
                    fragment.interactor?.trackButtonClick(buttonData)
                    fragment.handleClickAction(clickAction)
                }
            }
            1 -> {
                val snippetView = receiver as CrystalSnippetViewType2
                val data = action as CrystalSnippetDataType2?
                snippetView.interaction?.onLeftImageClicked(data)
            }
            2 -> {
                val snippet = receiver as PrintSettingsSnippet
                // A null choice passes a null choice type to the interaction.
                val choiceData = action as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                snippet.interaction?.onColorSettingClicked(choiceData?.choiceType)
            }
            3 -> {
                val fragment = receiver as CartFragment
                val meta = action as BType115Meta?
                fragment.handleAction(CartActionUtils.toAction(meta))
            }
            4 -> {
                val viewHolder = receiver as CartApplyPromoViewHolder
                val applyPromoData = action as CartApplyPromoData
                viewHolder.interaction?.onApplyPromoClicked(
                    applyPromoData.applyPopupObject,
                    applyPromoData.clickAction,
                    applyPromoData.state
                )
            }
            5 -> {
                val icon = receiver as IconData
                val fragment = action as AutoSuggestionTabsFragment
                val clickAction = icon.clickAction
                // The action type "dismiss_page" closes the page through the activity's back
                // handling instead of being resolved. Any other non-null action goes to
                // ActionItemResolver, and a null action does nothing.
                if (clickAction?.actionType == "dismiss_page") {
                    fragment.activity?.onBackPressed()
                } else {
                    val iconClickAction = icon.clickAction
                    if (iconClickAction != null) {
                        ActionItemResolver.resolve(iconClickAction, fragment.activity)
                    }
                }
            }
            6 -> {
                val bottomSheet = action as ActionInputBottomSheetFragmentType1
                val buttonData = receiver as ButtonData
                // The interaction receives the click action before the sheet is dismissed. The
                // sheet is dismissed even when the button has no click action.
                bottomSheet.interaction?.onButtonClicked(buttonData.clickAction)
                bottomSheet.dismiss()
            }
            7 -> {
                val rateView = receiver as FeedbackRateView
                val item = action as FeedbackRatingViewData
                // With clicks disabled, nothing happens: no animation, haptics, selection change
                // or listener call.
                if (rateView.clickEnabled) {
                    if (ViewAnimator.instance == null) {
                        ViewAnimator.instance = ViewAnimator(null)
                    }
                    ViewAnimator.instance?.animateScale(view, 0.7f, 0.2f, 0.1f)
                    ChatViewUtils.performHapticFeedback(view!!)
                    // Keeps a single selection. Tapping an unselected item clears every item and
                    // then selects it. Tapping the selected item leaves it selected, and the
                    // listener below is still notified.
                    if (!item.selected) {
                        rateView.ratingItems?.forEach { it.selected = false }
                        item.selected = !item.selected
                    }
                    rateView.ratingListener?.onRatingSelected(item)
                    // Redraws icons by index, so child i must be the ImageView for ratingItems[i];
                    // non-ImageView children are skipped. Example: with three items and the second
                    // tapped, child 1 gets selectedData and children 0 and 2 get unSelectedData.
                    rateView.ratingItems?.forEachIndexed { index, ratingItem ->
                        val imageView = rateView.getChildAt(index) as? ImageView
                        imageView?.setImageData(
                            if (ratingItem.selected) ratingItem.selectedData else ratingItem.unSelectedData
                        )
                    }
                }
            }
            8 -> {
                val fragment = receiver as DiningMapsFragment
                val imageData = action as ImageData?
                fragment.handleImageClick(imageData)
            }
            9 -> {
                val fragment = receiver as HCGamePlayFragment
                val gameButton = action as GameButtonDataType1
                fragment.handleClickAction(gameButton.clickAction)
            }
            10 -> {
                val locationItem = receiver as LocationItemData?
                val locationView = action as LocationSearchRvView
                // The location listener runs first with a possibly null item, then the item
                // listener runs with no data.
                locationView.locationClickListener?.onLocationClicked(locationItem)
                locationView.itemClickListener?.onItemClicked()
            }
            11 -> {
                val viewHolder = receiver as ResRatingViewHolder
                val actionItemData = action as ActionItemData
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
            }
            12 -> {
                val snippet = receiver as CrystalSnippetType1
                val data = action as CrystalSnippetDataType1
                snippet.interaction?.onCrystalSnippet1Clicked(data)
                // Only tracking is skipped when the data opts out; the interaction call above
                // always runs.
                if (!data.disableClickTracking()) {
                    AtomicUiKit.provider?.getTracker()?.trackClick(data)
                }
            }
            13 -> {
                val helper = action as ZResCardBaseHelper.ResCardHolder
                // Only interactions implementing ActionItem2Interaction receive the click; others
                // are skipped without error.
                val buttonData = receiver as ButtonData
                (helper.interaction as? ActionItem2Interaction)?.onActionItem2Clicked(buttonData.clickAction)
            }
            14 -> {
                val switcherView = receiver as CircularViewSwitcherViewImpl
                val container = action as ResBottomContainer
                switcherView.interaction?.fireAction(container.clickAction, null)
            }
            15 -> {
                val snippet = receiver as ZCheckBoxType3Snippet
                val actionItemData = action as ActionItemData?
                AtomicUiKit.provider?.getTracker()?.trackClick(
                    BaseTrackingData.fromTrackingDataList(snippet.currentData?.trackingDataList)
                )
                // Tracking from the snippet's tracking list has already been sent, so it fires on
                // both paths below.
                if (snippet.currentData?.clickAction == null) {
                    // Without a click action of its own, the snippet only toggles its check box
                    if (snippet.currentData?.checkBoxData?.clickActionData != null) {
                        snippet.checkBox.toggle()
                        // Returning skips the interaction call, so the toggle and the interaction
                        // never both run for one click.
                        return
                    }
                }
                // Reached when the snippet has its own click action, or when neither it nor its
                // check box has one. The interaction gets the action payload, not the snippet's
                // click action.
                snippet.interaction?.onZCheckBoxType3SnippetClicked(actionItemData)
            }
            else -> {
                // Handles every case outside 0 to 15, including negatives. The receiver must be a
                // no-argument function and the action a View.
                val retryPaymentLambda = receiver as Function0<*>
                val paymentFailureView = action as View
                // The retry runs before the visibility is set, so if the retry throws, the view is
                // left unchanged.
                retryPaymentLambda.invoke()
                paymentFailureView.visibility = 8
            }
        }
    }
}
