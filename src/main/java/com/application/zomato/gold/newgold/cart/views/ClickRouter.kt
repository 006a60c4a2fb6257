/*
 * Routes a view click to one of twenty handlers chosen by the integer kind, and each handler casts
 * first and second to the pair of objects it expects. It then forwards the click to a fragment,
 * activity, view holder, view or view model. Callers build a ClickRouter with a kind and the
 * matching two objects, and a mismatch between kind and argument types shows up only at click
 * time, as a ClassCastException. Most branches take a click action or button out of a data object
 * and hand it to an interaction callback or a click-action resolver. Some branches also record the
 * click through the AtomicUiKit tracker, and no state carries over between clicks.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.SwitchRunnable
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartUserInfoVH
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.search.recyclerview.views.LocationMenuItemClickListener
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingVH
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.PersonSnippetViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import unnamed.AtomicUiKit
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.init.UiKit
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/**
 * Shared click listener; [kind] selects which handler runs and how [first] and [second] are read.
 */
class ClickRouter(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * Builds the wallet-cart router with kind 19, which no numbered branch matches, so its clicks
     * reach the else branch; the arguments are stored swapped, with ButtonData as first and the
     * fragment as second.
     */
    constructor(fragment: ZWalletCartFragment, buttonData: ButtonData) : this(19, buttonData, fragment)

    /**
     * The view argument is read only by kinds 1, 5 and 11; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A null ButtonData is accepted here and behaves like a button with no click
                // action.
                val buttonData = first as ButtonData?
                val fragment = second as GoldCartFragment
                val clickAction = buttonData?.clickAction
                // handled is Unit only when a click action existed and was dispatched, so the
                // fallback below runs exactly when there was nothing to dispatch.
                val handled: Unit?
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                    handled = Unit
                } else {
                    handled = null
                }
                if (handled == null) {
                    // Fallback for a missing click action, for example a button whose clickAction
                    // is null: the cart is updated and then proceed is triggered, in this order.
                    fragment.getCartViewModel().updateCart(300)
                    fragment.getCartViewModel().onProceedClicked()
                }
                return
            }
            1 -> {
                val listener = first as View.OnClickListener?
                val dialog = second as AlertDialog
                // With a null view nothing is posted and the click is dropped; otherwise the
                // listener and dialog are wrapped in a SwitchRunnable that runs 200 ms later on
                // the view's message queue.
                if (view != null) {
                    view.postDelayed(SwitchRunnable(listener, 6, view, dialog), 200L)
                }
                return
            }
            2 -> {
                val viewHolder = first as CartCreditsVH
                val cartCreditsData = second as CartCreditsData
                val popupObject = cartCreditsData.popupObject
                // Only a credits item that carries a popup object notifies the view holder's
                // interaction; otherwise the click does nothing.
                if (popupObject != null) {
                    viewHolder.interaction.onPopupObjectClicked(popupObject)
                }
                return
            }
            3 -> {
                val viewHolder = first as CartUserInfoVH
                val data = second as CartUserInfoData
                // The click action is passed on as it is, even when null, and the view holder
                // decides how to treat it.
                viewHolder.handleClickAction(data.clickAction)
                return
            }
            4 -> {
                TvShowDetailActivity.onShareButtonClicked(first as TvShowDetailActivity, second as ShareData)
                return
            }
            5 -> {
                val fragment = first as ZStoryFragmentType4
                val lockdownStoryType4Data = second as ZStoryType4Data
                view!!.performHapticFeedback(1, 2)
                // The click is tracked against the more icon of the fragment's own storyData,
                // while the action dispatched below comes from the ZStoryType4Data passed in; both
                // read rightIconsContainer.moreIcon.
                val atomicProvider = AtomicUiKit.provider
                if (atomicProvider != null) {
                    val tracker = atomicProvider.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(fragment.storyData?.rightIconsContainer?.moreIcon)
                    }
                }
                // The action is dispatched only while the fragment is attached and its activity is
                // neither finishing nor destroyed, so a click that arrives after teardown starts
                // nothing from a dead activity.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val uiProvider = UiKit.provider
                        if (uiProvider != null) {
                            uiProvider.handleClickAction(
                                activity,
                                lockdownStoryType4Data.rightIconsContainer?.moreIcon?.clickAction
                            )
                        }
                    }
                }
                // Video and animator are paused even when the guard above skipped the action, so
                // playback stops on every tap.
                fragment.videoVM?.pauseVideo()
                fragment.animator?.pause()
                return
            }
            6 -> {
                val actionButtonWithSubtitle = first as ActionableButtonWithSubtitle
                val banner = second as ClosingBannerViewType1
                val button = actionButtonWithSubtitle.actionButton
                // Without an actionButton the banner's interaction is never called.
                if (button != null) {
                    banner.interaction?.onActionButtonClicked(button)
                }
                return
            }
            7 -> {
                val interaction = first as ErrorStateBannerView.Interaction
                val bannerView = second as ErrorStateBannerView
                interaction.onActionClicked(bannerView.data)
                return
            }
            8 -> {
                // The ImageData may be null and reaches the fragment unchanged.
                val fragment = first as DiningMapsFragment
                val imageData = second as ImageData?
                fragment.handleImageClick(imageData)
                return
            }
            9 -> {
                val fragment = first as ResPageV2Fragment
                val blockContainerData = second as BlockContainerData
                // The action is resolved first, then the same block data is reported twice, once
                // through trackClick and once through trackClickEvent; each report is skipped when
                // the provider or tracker is absent.
                ResPageV2Fragment.handleAction(fragment, blockContainerData.clickAction, fragment.activity)
                val provider = AtomicUiKit.provider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(blockContainerData)
                    }
                }
                val secondProvider = AtomicUiKit.provider
                if (secondProvider != null) {
                    val tracker = secondProvider.getTracker()
                    if (tracker != null) {
                        tracker.trackClickEvent(blockContainerData)
                    }
                }
                return
            }
            10 -> {
                val fragment = first as HCGamePlayFragment
                val tooltipData = second as TooltipDataType3
                // A tooltip without bottomImage1Data forwards a null click action.
                fragment.handleClickAction(tooltipData.bottomImage1Data?.clickAction)
                return
            }
            11 -> {
                val context = first as Context
                val locationView = second as LocationSearchRvView
                // The popup is anchored to the clicked view and begins with the static address
                // options menu, before the dynamic items are added.
                val popupMenu = PopupMenu(context, view, 8388613)
                popupMenu.inflate(R.menu.account_page_address_options)
                val locationItemData = locationView.locationItemData
                if (locationItemData != null) {
                    val actionsList = locationItemData.actionsList
                    if (actionsList != null) {
                        val menu = popupMenu.menu
                        val size = actionsList.size
                        // Each action becomes a menu item whose id is its list index, for example
                        // three actions give ids 0, 1 and 2, so a selected item's id equals the
                        // position of its action in actionsList; an entry read as null still adds
                        // an item, with a null title.
                        for (i in 0 until size) {
                            val buttonData = CollectionUtils.getItemOrNull(i, actionsList) as ButtonData?
                            menu.add(0, i, 0, buttonData?.text)
                        }
                    }
                }
                // The listener receives the same location view whose locationItemData built the
                // items above.
                popupMenu.setOnMenuItemClickListener(LocationMenuItemClickListener(locationView, context))
                popupMenu.show()
                return
            }
            12 -> {
                val viewHolder = first as RatingVH
                val actionItemData = second as ActionItemData
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
                return
            }
            13 -> {
                val buttonData = first as ButtonData
                val activity = second as ReviewActivity
                // The button click is tracked before its action is resolved against the review
                // activity through the restaurant kit communicator, with null as the third
                // argument.
                val provider = AtomicUiKit.provider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(buttonData)
                    }
                }
                val communicator = RestaurantKitInitialiser.communicator
                communicator.resolveClickAction(activity, buttonData.clickAction, null)
                return
            }
            14 -> {
                val viewHolder = first as PersonSnippetViewHolder
                val actionItemData = second as ActionItemData
                val interaction = viewHolder.interaction
                // Nothing happens when the view holder has no interaction; a missing view model
                // sends null person data.
                if (interaction != null) {
                    val viewModel = viewHolder.viewModel
                    interaction.onFeedSnippetType3PersonDetailsClicked(actionItemData, viewModel?.data)
                }
                return
            }
            15 -> {
                val interaction = first as V3ImageTextSnippetType8ItemView.Interaction?
                val itemView = second as V3ImageTextSnippetType8ItemView
                // A null interaction drops the click, and a missing currentData or bottomButton
                // sends a null button.
                if (interaction != null) {
                    val button = itemView.currentData?.bottomButton
                    interaction.onV3ImageTextSnippetType8ItemButtonClicked(button)
                }
                return
            }
            16 -> {
                val card = first as ZV2ResCardType13
                val data = second as ImageTitleWithGradientData?
                val interaction = card.listener
                // Only a card with a listener reacts; null gradient data passes a null click
                // action.
                if (interaction != null) {
                    interaction.onZV2ResType13RightButtonClicked(data?.clickAction)
                }
                return
            }
            17 -> {
                val timelineView = first as TimelineType1View
                val timelineItem = second as TimelineItem
                val interaction = timelineView.interaction
                if (interaction != null) {
                    val item = timelineItem.item
                    // The safe cast turns an item that is not ButtonData into null instead of
                    // throwing.
                    interaction.onTimelineContainerButtonClicked(item as? ButtonData)
                }
                return
            }
            18 -> {
                val snippet = first as ZCheckBoxType3Snippet
                val clickAction = second as ActionItemData
                // A snippet without an interaction ignores the click.
                snippet.interaction?.onSubtitleIconClicked(clickAction)
                return
            }
            else -> {
                // Reached for kind 19 and for any kind outside 0 to 18; it applies the same
                // attached-and-alive check as the story branch, and a null view model also makes
                // the click do nothing.
                val fragment = second as ZWalletCartFragment
                val buttonData = first as ButtonData
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.viewModel?.handleBottomBottom(buttonData.clickAction)
                    }
                }
                return
            }
        }
    }
}
