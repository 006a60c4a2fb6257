/*
 * Routes clicks from many unrelated snippet views through one View.OnClickListener, choosing the
 * behaviour from an integer actionType fixed at construction. Each branch casts target and payload
 * to the types it expects and then forwards the click, usually to the object's optional
 * interaction or callback, so a handler built with a mismatched pair throws ClassCastException on
 * the first click. Most branches only delegate, while the cart recommendation branch edits cart
 * state and the gift card branch resolves an action against the hosting activity. The clicked view
 * itself is used only for haptic feedback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import android.widget.TextView

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetView
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter.OrderHistoryCallbackHolder
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryBillItemListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.TooltipView
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment

/**
 * actionType selects the branch in onClick. Target and payload are untyped so one class can serve
 * every branch, and their roles differ by branch: in branch 12 the target is the data and the
 * payload is the view.
 */
class SnippetClickHandler(val actionType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val timelineVH = target as TimelineType2VH
                val footer = payload as FooterContainer
                // The right icon's click action may be null and is passed on as is. Nothing
                // happens when the view holder has no interaction.
                timelineVH.interaction?.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
            }
            1 -> {
                val tipData = target as CartTipSnippetData
                val cartTipSnippetView = payload as CartTipSnippetView
                // The total is overwritten with NaN on the shared data object before re-binding,
                // so the view and the onResetClick listener both see the same mutated instance.
                tipData.total = Double.NaN
                cartTipSnippetView.setData(tipData)
                cartTipSnippetView.interaction?.onResetClick(tipData)
            }
            2 -> {
                // Nullable cast, so a null target drops the click silently.
                val footerClickListener = target as FooterSnippetView.FooterClickListener?
                val footerSnippetView = payload as FooterSnippetView
                footerClickListener?.onFooterClicked(footerSnippetView.footerData)
            }
            3 -> {
                val billInfoView = target as BillInfoView
                val billItemData = payload as BillItemData
                val clickListener = billInfoView.clickListener
                // Any non-null listener is taken to be an OrderSummaryBillItemListener, and a
                // listener of another type throws on the cast.
                if (clickListener != null) {
                    (clickListener as OrderSummaryBillItemListener).onBillItemClicked(billItemData.billItemType)
                }
            }
            4 -> {
                val cartOosRecommendationFragment = target as CartOosRecommendationFragment
                val trackingData = payload as ButtonData?
                cartOosRecommendationFragment.shouldHandleDismiss = false
                val viewModel = cartOosRecommendationFragment.viewModel
                if (viewModel != null) {
                    // A button that carries its own click action hands it to the view model's
                    // event. Only without one are the recommended selections merged into the cart.
                    if (trackingData?.clickAction != null) {
                        viewModel.clickActionEvent.value = trackingData.clickAction
                    } else {
                        // Replace the cart's selections with the recommended ones
                        val repo = viewModel.repository
                        val selectedItems = repo.cartRepo.getSelectedItems()
                        for ((key, items) in repo.recommendationCartRepo.getSelectedItems()) {
                            // For each key, the entry is first removed from the map returned by
                            // getSelectedItems, then every recommended item is added with its own
                            // quantity. For example, a key holding two items gives one removal
                            // followed by two addItem calls.
                            if (selectedItems.containsKey(key)) {
                                selectedItems.remove(key)
                            }
                            for (item in items) {
                                repo.cartRepo.addItem(item, item.quantity)
                            }
                        }
                        // The cart is refreshed once, after all keys are processed, rather than
                        // once per item.
                        repo.cartRepo.refreshCart()
                    }
                }
                // Dismissed in every case, including when there is no view model.
                cartOosRecommendationFragment.dismiss()
            }
            5 -> {
                (target as PromoViewRenderer).onActionItemClicked(
                    payload as PromoVHData
                )
            }
            6 -> {
                val orderItemViewHolder = target as OrderItemViewHolder
                val orderItemCardData = payload as OrderItemCardData
                val callback = orderItemViewHolder.callback
                // Nothing is reported when the holder has no callback. Otherwise the holder's
                // current adapter position is sent with a fixed action value of 0.
                if (callback != null) {
                    val tabId = orderItemCardData.tabId
                    val adapterPosition = orderItemViewHolder.adapterPosition
                    val orderHistoryCallbackHolder = callback as OrderHistoryCallbackHolder
                    orderHistoryCallbackHolder.onItemAction(adapterPosition, 0)
                }
            }
            7 -> {
                val referralScratchCardFragment = target as ReferralScratchCardFragment
                val iconData = payload as IconData
                // The icon's click action is resolved under the crystal action-item flow type,
                // with null as the third argument.
                referralScratchCardFragment.handleClickAction(
                    iconData.clickAction,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null
                )
            }
            8 -> {
                (target as TextView).text = payload as CharSequence
            }
            9 -> {
                val keyboardFooterView = target as KeyboardFooterView
                val keyboardFooterData = payload as KeyboardFooterData
                // Always forwards button1Data from the footer data.
                keyboardFooterView.interaction?.onButtonClicked(keyboardFooterData.button1Data)
            }
            10 -> {
                val crystalSnippet = target as CrystalSnippetV2Type1
                val crystalData = payload as CrystalSnippetDataType1
                crystalSnippet.interaction?.onLeftImageClicked(crystalData)
            }
            11 -> {
                val tagLayoutView = target as TagLayoutType3View
                val tagItemData = payload as TagLayoutItemDataType3
                tagLayoutView.interaction?.onTagLayoutType3ActionClicked(tagItemData)
            }
            12 -> {
                val headerData = target as V2ImageTextSnippetDataType45.TopContainer
                val imageTextView = payload as ImageTextType45View
                // Click tracking runs before the interaction call and is skipped when the header
                // opts out. Both steps tolerate a missing provider, dispatcher or interaction.
                if (!headerData.disableClickTracking()) {
                    UiLibInit.atomicLibProvider?.getActionDispatcher()?.trackClick(headerData)
                }
                // The interaction receives the view's currentData, not the header object that was
                // tracked.
                imageTextView.interaction?.onZV2ImageTextSnippetType45Clicked(imageTextView.currentData)
            }
            13 -> {
                val orderHistorySnippet = target as OrderHistorySnippetType2
                val buttonData = payload as ButtonData
                // The rating is read through a chain of nullable fields and becomes null if any
                // link in the chain is missing.
                orderHistorySnippet.interaction?.onFeedbackButtonClicked(
                    buttonData.clickAction,
                    orderHistorySnippet.currentData?.bottomContainer?.ratingContainerV2?.rating
                )
            }
            14 -> {
                val resCard = target as ZV2ResCardType12
                val bottomContainerData = payload as BottomContainerData
                // The guard checks that the card has bound data, but the forwarded action comes
                // from the payload container.
                if (resCard.currentData != null) {
                    resCard.interaction?.onZV2ResType12BottomContainerClicked(bottomContainerData.clickAction)
                }
            }
            15 -> {
                val tooltipView = target as TooltipView
                val tooltipData = payload as TooltipDataType2
                // Haptic feedback is played on the clicked view before the tooltip action is
                // forwarded along with the whole tooltip data.
                view.performHapticFeedback(6)
                tooltipView.interaction?.onTooltipActionClicked(tooltipData.actionItemData, tooltipData)
            }
            else -> {
                // Every actionType outside 0 to 15 ends here, so negative and larger values are
                // all handled as the gift card summary button.
                val fragment = target as GiftCardOrderSummaryFragment
                val buttonData = payload as ButtonData
                // The activity is taken only while the fragment is added. A detached, finishing or
                // destroyed host skips both resolving and tracking.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val clickAction = buttonData.clickAction
                    // Tracking depends on a non-null click action, so a button without one is
                    // neither resolved nor tracked.
                    if (clickAction != null) {
                        WalletKitState.actionHandler?.resolveActionItem(activity, clickAction)
                        AtomicLibInit.provider?.getActionDispatcher()?.trackClick(buttonData)
                    }
                }
            }
        }
    }
}
