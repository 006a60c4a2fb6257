/*
 * Dispatches one click to one of many screens, views, view holders or data objects, chosen by an
 * integer id. The constructor stores an untyped target and an actionId, and onClick casts target
 * to the type that id expects before acting on it. Most branches forward the click to the target's
 * interaction callback along with its current data. Others close a screen through its host
 * activity's onBackPressed or through dismiss, and a few flip stored expansion or flash state
 * before refreshing. Each id must be paired with a target of the matching type, because a
 * mismatched or null target makes the cast fail at runtime.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationGroupAccordionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuTracker
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatClickableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType13ViewHolder
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.lib.atom.ZTvSwitchWithEndTextView
import com.zomato.ui.lib.molecules.ClickableItemView
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

/**
 * The listener keeps only target and actionId, and onClick never reads the clicked view v, so a
 * given instance behaves the same on whichever view it is attached to.
 */
class ClickDispatchListener(val target: Any?, val actionId: Int) : View.OnClickListener {

    // Routes the click to the handler selected by actionId.
    override fun onClick(v: View) {
        // Ids 0 to 28 each name one target type, and any other value, negative ones included,
        // reaches the else branch.
        when (actionId) {
            0 -> (target as ResMenuCartActivity).handleClick("toolbar")
            1 -> {
                val activity = target as QrCaptureActivity
                // The flash toggles only between "off" and "torch", so any other mode or a null
                // cameraSource leaves both the flash and the label unchanged. For example, "off"
                // applies "torch" and shows flash_on, and the next click sees "torch", applies
                // "off" and shows flash_off.
                val flashMode = activity.cameraSource?.flashMode
                if (flashMode == "off") {
                    activity.cameraSource?.applyFlashMode("torch")
                    activity.flashToggleView?.text = ResourceUtils.getString(R.string.icon_font_flash_on)
                } else if (flashMode == "torch") {
                    activity.cameraSource?.applyFlashMode("off")
                    activity.flashToggleView?.text = ResourceUtils.getString(R.string.icon_font_flash_off)
                }
            }
            2 -> (target as TabsFragment).reloadTabs(null)
            3 -> (target as UserProfileHeaderView).viewModel?.headerInteraction?.onProfileHeaderClicked()
            4 -> {
                val header = target as TypeHeaderView
                header.interaction?.onHeaderClicked(header.data)
            }
            5 -> (target as CancelOrderBottomSheet).dismiss()
            6 -> (target as DineWelcomeFragment).onCtaClicked()
            // The fragment is passed to InstructionsFragment's own handleClick rather than a
            // method called on it.
            7 -> InstructionsFragment.handleClick(target as InstructionsFragment)
            8 -> {
                val holder = target as MenuInterstitialItemViewHolder
                val data = holder.data
                // Without bound data no callback fires, and the position reported is the holder's
                // adapter position at click time.
                if (data != null) {
                    holder.interaction?.onMenuItemClicked(data, holder.adapterPosition)
                }
            }
            9 -> {
                val holder = target as MenuCustomizationGroupAccordionViewHolder
                // The stored flag is flipped first, so updateExpandedState receives the new value;
                // with null data it receives null.
                holder.data?.let { it.currentlyExpanded = !it.currentlyExpanded }
                holder.updateExpandedState(holder.data?.currentlyExpanded, true)
            }
            10 -> {
                val view = target as MenuSubcategoryRailItemView
                view.interaction?.onItemClicked(view.data)
            }
            11 -> {
                val holder = target as MenuRecommendedItemV3ViewHolder
                val menuItemData = holder.itemModel.menuItemData
                if (menuItemData != null) {
                    val interaction = holder.interaction
                    if (interaction != null) {
                        val recommendedItemData = holder.recommendedItemData
                        // The reported position is the item's place in the recommendation list
                        // when recommendedItemData exists, and otherwise the adapter row. For
                        // example, an item third in its recommendation list reports that index,
                        // not its row in the adapter.
                        val position = if (recommendedItemData != null) recommendedItemData.positionInRecommendationList else holder.adapterPosition
                        val imageExpanded = holder.itemModel.menuItemData?.imageExpanded == true
                        val parentId = holder.recommendedItemData?.parentMenuItemData?.id
                        interaction.onMenuItemImageV3Clicked(menuItemData, position, imageExpanded, true, parentId, 1, "IMAGE")
                    }
                    // handleImageClick runs even without an interaction, but only when
                    // menuItemData is present.
                    holder.handleImageClick()
                }
            }
            12 -> {
                val holder = target as MenuCardViewHolder
                holder.interaction?.onItemClicked(holder.data)
            }
            // Nothing happens when the fragment has no activity.
            13 -> (target as CartFragment).activity?.onBackPressed()
            14 -> (target as SpecialInstructionsBottomSheet).activity?.onBackPressed()
            15 -> {
                val fragment = target as SmartMenuFragment
                // The tracking event is recorded before leaving the screen, and resId may be null
                // if menuRepo is missing.
                SmartMenuTracker.trackArEvent(MenuARMetrics.EventName.EVENT_AR_BACK_BUTTON_PRESS, fragment.menuRepo?.resId)
                fragment.activity?.onBackPressed()
            }
            16 -> BaseGenericFormActivity.handleClick(target as BaseGenericFormActivity)
            17 -> {
                val sheet = target as GenericFormBottomSheet
                // The content is reloaded only when the current bottom-sheet data carries
                // parentData.
                val parentData = sheet.getViewModel().getBottomSheetData?.parentData
                if (parentData != null) {
                    sheet.getViewModel().loadBottomSheetContent(parentData)
                }
            }
            18 -> {
                val fragment = target as ItemSelectionV2Fragment
                // The tracking event is sent before the back press is handled.
                ChatTrackingHelper.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
                ChatUiKitHelper.handleBackPress(fragment)
            }
            19 -> {
                val button = target as ChatFormButton
                button.interaction?.onButtonClicked(button.data)
            }
            20 -> {
                val snippet = target as ChatInputSnippet
                // The interaction is cast with as?, so an interaction of another type skips the
                // send without failing.
                val interaction = snippet.interaction as? ChatInputSnippet.Interaction
                interaction?.onSendClicked(snippet.inputTextField?.text.toString(), snippet.replyData)
            }
            21 -> {
                val snippet = target as ChatClickableSnippet
                snippet.interaction?.onClicked(snippet.data)
            }
            22 -> {
                val fragment = target as HCLobbyFragment
                val clickAction = fragment.viewModel?.currentResponse?.value?.headerData?.clickAction
                // The header's clickAction is handled first, and headerData is read again
                // afterwards, so tracking sees whatever value is current after the action.
                fragment.viewModel?.handleActionItemData(clickAction, null)
                val headerData = fragment.viewModel?.currentResponse?.value?.headerData
                OrderingUiKitUtils.trackSnippetEvent(headerData, "tap", null, null, null)
            }
            23 -> {
                val fragment = target as LocationSearchFragment
                // Two separate listeners, each held through a reference, are told of the action,
                // and any missing link in either chain skips only that one.
                fragment.listenerReference?.get()?.onActionClicked()
                fragment.reference?.get()?.provideSearchHandler()?.onActionClicked()
            }
            24 -> {
                if (target != null) {
                    // Only this branch checks target for null before casting, so a null target
                    // does nothing here.
                    val listener = target as ProfileReviewsViewModel.ReviewSnippetListener
                    listener.interaction?.onReviewSnippetClicked(0, listener.owner.reviewData)
                }
            }
            25 -> {
                val holder = target as FeedSnippetType13ViewHolder
                val data = holder.data
                if (data != null) {
                    holder.interaction?.onFeedSnippetType13LayoutClicked(data, data.feedPostTrackingDataList)
                }
            }
            26 -> {
                val view = target as ZTvSwitchWithEndTextView
                val tabs = view.data?.tabs
                if (tabs != null) {
                    // The selected position defaults to 0 when data has none. For example,
                    // selectedPosition 1 picks the second tab, and that tab's endButton
                    // clickAction is forwarded only if it exists.
                    val tab = ArrayUtils.getItemAt(view.data?.selectedPosition ?: 0, tabs) as TabRendererData?
                    val clickAction = tab?.endButton?.clickAction
                    if (clickAction != null) {
                        view.interaction?.onRightTextTapped(clickAction)
                    }
                }
            }
            27 -> {
                val view = target as ClickableItemView
                view.interaction?.onItemClicked(view.data)
            }
            28 -> {
                val view = target as AccordionSnippetType8View
                val expandCollapseConfig = view.data?.expandCollapseConfig
                if (expandCollapseConfig != null) {
                    // A null or false flag becomes true and a true flag becomes false; with no
                    // config nothing is flipped, yet the callback and refreshes still run.
                    expandCollapseConfig.isExpanded = view.data?.expandCollapseConfig?.isExpanded != true
                }
                // The callback receives the flag after the flip, and the views and icon are
                // refreshed afterwards so they show the new state.
                view.interaction?.onAccordion8ExpandCollapseButtonClicked(view.data?.expandCollapseConfig?.isExpanded)
                view.refreshViews()
                view.refreshIcon()
            }
            else -> OfferSnippetData.handleClick(target as OfferSnippetData)
        }
    }
}
