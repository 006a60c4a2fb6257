/*
 * Routes clicks from many unrelated views through one listener. The integer clickType picks a
 * branch, and that branch casts host and payload to the types it expects before calling an
 * interaction, a tracker or an action dispatcher. No branch keeps state between clicks. The pair
 * given at construction must match its branch, because the casts are unchecked and a mismatch
 * throws ClassCastException inside onClick. Most branches take the view, holder or fragment as
 * host and the data as payload, but types 9, 11, 13 and 14 put the view or fragment in payload
 * instead.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.view.View
import android.widget.ImageButton
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInit
import com.daldelia.blinkitanalytics.events.core.TrackingEvent
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2View
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType7
import com.zomato.ui.lib.utils.Utils
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import unnamed.AtomicLibProviders

// Shared click listener; clickType selects how host and payload are interpreted.
class MultiActionClickListener(val clickType: Int, val host: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any clickType outside 0 to 16, including negative values, falls through to the
        // retry-sheet branch at the end.
        when (clickType) {
            0 -> {
                // Type 0 is the FAQ row click from FaqCardView. The host is the row's arrow button
                // and the payload is the question text, which may be null.
                val expandCollapse = host as ImageButton
                val question = payload as CharSequence?
                expandCollapse.callOnClick()

                // Tracking starts only after the arrow's own listener has run, so an error here
                // cannot stop the row from expanding or collapsing.
                val event = AnalyticsEvent.PrintFAQClicked
                val propertyMap = hashMapOf<String, Any?>(
                    "event_name" to event,
                    "title" to question
                )

                // Any exception in this block, including one from the String cast, goes to the
                // analytics exception logger if one is set. It is not rethrown.
                try {
                    val eventName = propertyMap["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(TrackingEvent(eventName as String, propertyMap))
                    }
                } catch (e: Exception) {
                    AnalyticsInit.exceptionLogger?.logAndPrintException(e)
                }
            }

            1 -> {
                (host as CrystalViewHolder).interaction
            }
            // Forwards the button data to the add-on holder's interaction. Nothing happens when no
            // interaction is attached.
            2 -> {
                val addonVH = host as AddonViewHolder
                val itemData = payload as ButtonData
                addonVH.interaction?.onButtonClicked(itemData)
            }
            3 -> {
                val vh = host as CartClickableBillItemViewHolder
                val itemModel = payload as CartClickableBillItemData
                // Only the bill item's title, item type and popup data reach the interaction.
                vh.interaction?.onBillItemClicked(itemModel.title, itemModel.billItemType, itemModel.popupData)
            }
            4 -> {
                // Type 4 records a support click and a jumbo event from the activity's order
                // fields before it decides where to go.
                val orderSummaryActivity = host as OrderSummaryActivity
                val actionData = payload as ActionItemData?
                OrderSummaryActivity.trackActionClicked(
                    orderSummaryActivity.orderId,
                    orderSummaryActivity.resId,
                    "support"
                )
                CrystalJumboTracker.trackEvent(
                    orderSummaryActivity.source,
                    orderSummaryActivity.orderId,
                    orderSummaryActivity.resId,
                    orderSummaryActivity.orderStatus,
                    orderSummaryActivity.deliveryStatus,
                    orderSummaryActivity.trackingMetadata,
                    "Order Details",
                    "",
                    "",
                    ""
                )
                // With no action item, the support chat opens directly for this order and the
                // method returns, so the resolver runs only for non-null actions.
                if (actionData == null) {
                    UnifiedChatHelper.openChat(orderSummaryActivity, null, "order_summary", orderSummaryActivity.orderId)
                    return
                }
                ActionItemResolver.resolve(
                    actionData,
                    orderSummaryActivity,
                    null,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
            5 -> {
                val inputSnippet = host as ChatInputSnippet
                val iconData = payload as AttachmentIconData
                // This is a safe cast, so an interaction of another type, or none, makes the click
                // do nothing.
                val instance = inputSnippet.interaction as? ChatInputSnippet.Interaction
                instance?.let {
                    // The typed text is trimmed, and a missing field or missing text becomes an
                    // empty string, so the callback always gets a non-null message.
                    it.onAttachmentIconClicked(iconData.iconType, inputSnippet.inputTextField?.text?.trim()?.toString().orEmpty(), inputSnippet.replyData)
                }
            }
            6 -> {
                val rateView = host as FeedbackRateView
                val element = payload as FeedbackRateItem
                // The scale animation runs on the tapped view itself, not on the host rating view,
                // and it starts before the rating item is handled.
                Utils(null).startScaleAnimation(view, 0.85f, 0.1f, 0.05f)
                rateView.onRateItemClicked(element)
            }
            7 -> {
                val fragment = host as ResPageV2Fragment
                val superType = payload as TopContainer
                // Only the click action of the top container's info block is handled, and it is
                // passed with the fragment and its activity.
                val it = superType.infoContainer.clickAction
                ResPageV2Fragment.handleAction(fragment, it, fragment.activity)
            }
            8 -> {
                val fragment = host as DiningSearchV14Fragment
                val clickActionData = payload as ActionItemData
                // The action runs only while the fragment is attached and its activity exists and
                // is neither finishing nor destroyed, so clicks that arrive after teardown are
                // dropped.
                if (fragment.isAdded) {
                    val ctx = fragment.activity
                    if (ctx != null && !ctx.isFinishing) {
                        if (!ctx.isDestroyed) {
                            DiningClickActionHandler.handleClickAction(
                                clickActionData,
                                ctx,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            9 -> {
                val iconData = host as IconData
                val fragment = payload as ZPayDiningStatusFragment
                // The icon data goes to the shared action dispatcher when a provider supplies one.
                // Its click action then goes to the fragment's interaction either way.
                val dispatcher = AtomicLibProviders.provider?.getActionDispatcher()
                if (dispatcher != null) {
                    dispatcher.dispatch(iconData)
                }
                fragment.interaction?.onClickAction(iconData.clickAction, null)
            }
            10 -> {
                val fragment = host as HCGamePlayFragment
                val imageData = payload as ImageData?
                fragment.handleClickAction(imageData?.clickAction)
                // The click action has already been handed to the game fragment at this point, and
                // a null image passes a null action. Haptic feedback is then switched on for the
                // tapped view before it is requested.
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(6)
            }
            11 -> {
                val buttonData = host as AddBottomViewActionData
                val snippet = payload as AddRatingSnippetType2View
                val clickAction = buttonData.buttonData?.clickAction
                // Without a click action on the button data, neither the snippet's interaction nor
                // the dispatcher is called. When there is one, the interaction is called before
                // the dispatcher.
                if (clickAction != null) {
                    snippet.interaction?.onAddRatingSnippetType2BottomButtonClicked(clickAction)
                    val dispatcher = AtomicLibInit.provider?.getActionDispatcher()
                    if (dispatcher != null) {
                        dispatcher.dispatch(buttonData.buttonData)
                    }
                }
            }
            12 -> {
                val holder = host as CarouselGalleryItemViewHolder
                val data = payload as ZCarouselGalleryRvDataItem
                holder.interaction?.onCarouselGalleryItemClicked(data)
            }
            13 -> {
                val holder = payload as ZV2ImageTextSnippetType41
                val interaction = host as ZV2ImageTextSnippetType41.Interaction?
                val buttonData = holder.currentData?.button
                // The button is read from the snippet's current data at click time, so it reflects
                // the last data bound and may be null.
                interaction?.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
            }
            14 -> {
                val buttonData = host as ButtonData
                val snippet = payload as ZV2ImageTextSnippetType47
                // The button data is dispatched first, and then the snippet callback runs with the
                // snippet's current data, whether or not a dispatcher was found.
                val dispatcher = AtomicLibProviders.provider?.getActionDispatcher()
                if (dispatcher != null) {
                    dispatcher.dispatch(buttonData)
                }
                val snippetType47Interaction = snippet.interaction
                snippetType47Interaction?.onZV2ImageTextSnippetType47BottomButtonClick(snippet.currentData)
            }
            15 -> {
                val holder = host as ZV2RestaurantCardType7
                val data = payload as V2RestaurantCardDataType7
                // Only the first bottom item is used. Its click action is passed as null when no
                // item comes back.
                val item = ArrayUtils.getSafely(0, data.bottomItems)
                val interaction = holder.interaction
                interaction?.onResV2Type7BottomItemClicked(item?.clickAction)
            }
            16 -> {
                val snippet = host as SectionHeaderViewHolder
                val actionData = payload as SectionHeaderVR.Data
                // The whole header data is passed to the holder's interaction, not just an action.
                snippet.interaction?.onBottomButtonClicked(actionData)
            }
            else -> {
                // In this fallback branch the host must be the retry sheet fragment. A null
                // container or a missing first bottom button gives the view model a null click
                // action, and nothing happens if the view model is null.
                val fragment = host as RetryV2BottomSheetFragment
                val container = payload as RetrySheetBottomContainer?
                val interaction = fragment.viewModel
                interaction?.handleClickAction(container?.bottomButton1?.clickAction)
            }
        }
    }
}
