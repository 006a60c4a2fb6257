/*
 * Dispatches clicks for many unrelated snippets, fragments and view holders through a single
 * OnClickListener class, choosing a branch by caseId. Each branch casts target and extra to the
 * types it expects, then forwards to that owner's interaction, view model, fragment or callback.
 * Whoever creates the listener must pair caseId with matching target and extra, because a mismatch
 * throws ClassCastException only when the click happens. Any caseId outside 0 through 15 falls to
 * the payment-option branch. Three branches send a click to a tracker before acting.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemWithPopupViewHolder
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionsSnippet
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * All three fields are fixed at construction, so extra reflects the object captured then. Fresh
 * state is seen only where a branch reads it from target at click time, as cases 2, 8, 12 and 15
 * do.
 */
class SnippetClickListener(val caseId: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // These are non-null casts, so a null target or extra throws here. A null
                // clickAction just makes the click do nothing.
                val data = target as CancelOrderTimerData
                val snippet = extra as CancelOrderTimerSnippet
                data.clickAction?.let {
                    snippet.interaction?.onCancelOrderTimerSnippetClicked(it)
                }
            }
            1 -> {
                val viewHolder = target as PromoCardVH
                val data = extra as ButtonData
                // Only actionType is handed on, not the whole clickAction, and a null clickAction
                // passes null.
                viewHolder.onButtonClick(data.clickAction?.actionType)
            }
            2 -> {
                val viewHolder = target as ItemsCardViewHolder
                val data = extra as ItemsCardRVData
                // adapterPosition is read at click time, so it reflects the holder's current
                // position rather than its position when the listener was built.
                viewHolder.interaction.orderItemRightAction(data.header?.rightIconButton, viewHolder.adapterPosition)
            }
            3 -> {
                val viewHolder = target as CartRemovableBillItemWithPopupViewHolder
                val data = extra as CartRemovableBillItemWithPopupData
                viewHolder.interaction.onItemClicked(data)
            }
            4 -> {
                val data = target as TicketSnippetType8Data
                val v3PromoFragment = extra as PromoFragmentV3
                // The click is tracked first. Resolution is then skipped if getViewModel returns
                // null, but tracking has already happened.
                AtomicLibInit.provider?.getTracker()?.let {
                    it.trackClick(data)
                }
                v3PromoFragment.getViewModel()?.resolveAction(null, data.clickAction, null)
            }
            5 -> {
                val fragment = target as OrderScheduleSelectorFragment
                // This is a nullable cast, so a null extra is allowed and forwarded as null.
                val data = extra as ButtonData?
                fragment.handleButtonClick(data)
            }
            6 -> {
                val searchFragment = target as SearchV14Fragment
                val actionItemData = extra as ActionItemData
                // The action resolves only while the fragment is added and its activity is neither
                // finishing nor destroyed. Otherwise the click is dropped, and the null from the
                // else branch is just the discarded let result.
                searchFragment.let { fragment ->
                    if (fragment.isAdded) fragment else null
                }?.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(
                            actionItemData,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    } else {
                        null
                    }
                }
            }
            7 -> {
                val viewHolder = target as LocalMediaItemViewHolder
                val localMediaItemData = extra as LocalMediaItemData
                viewHolder.interaction?.onMediaItemClicked(localMediaItemData)
            }
            8 -> {
                val snippet = target as ZiaChatBubbleSnippetBase
                val imageBubbleDataInterface = extra as ImageBubbleDataInterface
                // If an image bubble is currently bound, it is flagged for download and rebound
                // before the interaction is notified. The view therefore updates even when no
                // interaction is set.
                snippet.currentImageBubbleData?.let { item ->
                    item.setShouldDownload(true)
                    snippet.bindImageBubble(item)
                }
                snippet.interaction?.onImageBubbleClicked(imageBubbleDataInterface)
            }
            9 -> {
                // target may be null, in which case the tracker receives null. callback.run()
                // executes either way, and always after tracking.
                val data = target as ButtonData?
                val callback = extra as Runnable
                with(AtomicLibInit.provider) {
                    this?.getTracker()?.let {
                        it.trackClick(data)
                    }
                }
                callback.run()
            }
            10 -> {
                val locationTextFieldView = target as LocationTextFieldView
                val data = extra as ButtonData?
                locationTextFieldView.viewModel?.interaction?.onRightButtonClicked(data?.clickAction)
            }
            11 -> {
                val snippet = target as AccordionSnippetType12
                val item = extra as AccordionSnippetDataType12.AccordionSnippetDataType12Item
                snippet.interaction?.onAccordionSnippetType12ItemClicked(item.clickAction)
            }
            12 -> {
                // The end button data is read from snippet.currentData at click time, both for
                // tracking and for the forwarded click action. Tracking in this branch goes
                // through unnamed.ProviderHolder.
                val snippet = target as ImageTextSnippetType29
                val interaction = extra as ImageTextSnippetType29.Interaction?
                unnamed.ProviderHolder.provider?.getTracker()?.let {
                    it.trackClick(snippet.currentData?.bottomContainer?.endButtonData)
                }
                interaction?.onType29ButtonClicked(snippet.currentData?.bottomContainer?.endButtonData?.clickAction)
            }
            13 -> {
                // Clicks on this button are not handled
                val snippet = target as ImageTextSnippetV2Type66
                val data = extra as ButtonData
            }
            14 -> {
                val snippet = target as CartDeliveryInstructionsSnippet
                val data = extra as CartDeliveryInstructionData?
                snippet.interaction?.onDeliveryInstructionClicked(data)
            }
            15 -> {
                val viewHolder = target as TextSnippetViewHolder
                val textView = extra as ZTextView
                // currentData is read when the text is tapped, so the callback gets whatever data
                // the holder is bound to at that moment.
                viewHolder.interaction?.onTextClicked(textView, viewHolder.currentData)
            }
            else -> {
                // Every unlisted caseId lands here. The interaction may be null, and then the
                // click does nothing.
                val interaction = target as PaymentMethodOptionViewHolder.Interaction?
                val paymentOption = extra as PaymentOption
                interaction?.onPaymentOptionClicked(view!!, paymentOption)
            }
        }
    }
}
