/*
 * Routes a view click to one of nineteen handlers, chosen by an integer kind fixed when the
 * listener is built, so one listener class serves many snippets, view holders and screens. Each
 * branch casts target and extra to the types it expects. It then forwards the click to that
 * object's listener, interaction or view model. Several branches also report the click to the
 * shared action dispatcher for tracking. Whoever creates the listener must pair kind with a
 * matching target and extra, because the pairing is only checked when the click arrives.
 */
package com.application.zomato.tabbed.home

import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.TypeSuggestedKeywordsSnippet
import com.library.zomato.ordering.menucart.rv.MenuCartRvBinder
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.library.locations.address.v2.views.AddressFooterHolder
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LinearTextViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit as LibInit

// Shared click listener; kind selects which handler runs with target and extra.
class TaggedClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    /**
     * The clicked view v is never read, so all input comes from the constructor fields. A kind
     * paired with the wrong target or extra types fails here with a ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Tracking runs before the action is posted. postValue delivers the action to
            // observers asynchronously on the main thread, and a null clickAction posts nothing.
            0 -> {
                val imageData = target as ImageData
                val holder = extra as HomeActivity
                LibInit.provider?.actionDispatcher()?.trackSnippetClick(imageData)
                val model = holder.getHomeViewModel()
                val clickAction = imageData.clickAction
                if (clickAction != null) {
                    model.clickActionLiveData.postValue(clickAction)
                }
            }
            // The interaction callback fires before tracking. Tracking is skipped when rightButton
            // is null or opts out through disableClickTracking.
            1 -> {
                val self = target as CrystalSnippetViewType2
                val data = extra as CrystalSnippetDataType2
                self.interaction?.onCrystalSnippetType2SecondButtonClicked(data)
                val rightButton = data.rightButton
                if (rightButton != null && !rightButton.disableClickTracking()) {
                    LibInit.provider?.actionDispatcher()?.trackSnippetClick(data.rightButton)
                }
            }
            // extra may be null, and the listener is then still called, with a null choiceType.
            2 -> {
                val self = target as PrintSettingsSnippet
                val item = extra as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                self.interaction?.let { listener ->
                    listener.onOrientationSettingClicked(item?.choiceType)
                }
            }
            // Here target is the nullable listener and extra is the snippet whose keywordItem is
            // forwarded. With a null listener the click does nothing.
            3 -> {
                val viewHolder = target as TypeSuggestedKeywordsSnippet.Listener?
                val holder = extra as TypeSuggestedKeywordsSnippet
                viewHolder?.onTypeSuggestedKeywordsItemClicked(holder.keywordItem)
            }
            // Only the button's clickAction reaches the binder's listener.
            4 -> {
                val self = target as MenuCartRvBinder
                val data = extra as ButtonData
                self.listener?.onRightButtonClicked(data.clickAction)
            }
            // The popup object and the bill item type both come from the same
            // CartRemovableBillItemWithPopupData and are passed together.
            5 -> {
                val self = target as CartRemovableBillItemViewHolder
                val billPopupData = extra as CartRemovableBillItemWithPopupData
                val billPopupRVInteractionListener = self.interaction
                val billItemType = billPopupData.billItemType
                billPopupRVInteractionListener.onBillItemPopupClicked(
                        billPopupData.popupObject, billItemType)
            }
            // The action is performed through the fragment's own action context rather than
            // through a listener.
            6 -> {
                val fragment = target as SearchV14Fragment
                val clickAction = extra as ActionItemData
                fragment.actionContext().performAction(clickAction)
            }
            // The helper's tooltip is hidden only after a non-null target has been dismissed. A
            // null target skips both steps.
            7 -> {
                val viewHolder = target as NitroTooltip.Dismissable?
                val holder = extra as NitroTooltipHelper
                viewHolder?.let {
                    it.dismiss()
                    holder.tooltip?.hide()
                }
            }
            // The whole search view data goes to the footer view, if the holder has one.
            8 -> {
                val footerholder = target as AddressFooterHolder
                val data = extra as LocationSearchViewData
                footerholder.footerView?.onFooterLocationSelected(data)
            }
            // An item reaches the listener only when location and identifier are both non-null and
            // delivers is true. For example, an item with delivers false is dropped silently. The
            // identifier passed on is the one checked non-null just before.
            9 -> {
                val viewModel = target as LocationItemVM
                val viewHolder = extra as LocationSearchRvCallbacks
                viewModel.item.let { item: LocationItemData ->
                    val finalItem = if (item.location != null && item.identifier != null && item.delivers)
                        item
                    else
                        null
                    finalItem?.let { i ->
                        viewHolder.locationListener?.onLocationSelected(i, i.identifier!!)
                    }
                }
            }
            // Item clicks go straight to the snippet's listener, with no tracking.
            10 -> {
                val snippet = target as AccordionSnippetType10
                val data = extra as AccordionSnippetDataType10ExpandedContainerItemData
                snippet.listener?.onZAccordionSnippetType10ItemClicked(data)
            }
            // The icon's own clickAction takes precedence, and the snippet data's clickAction is
            // the fallback. The listener gets null if both are absent. Tracking follows unless the
            // icon disables it.
            11 -> {
                val self = target as CrystalType5View
                val data = extra as IconData
                self.clickListener?.onIconClicked(
                    data.clickAction ?: self.snippetData?.clickAction
                )
                if (!data.disableClickTracking()) {
                    LibInit.provider?.actionDispatcher()?.trackSnippetClick(data)
                }
            }
            // As in kind 3, target is the nullable listener and extra is the snippet, whose data
            // is forwarded.
            12 -> {
                val listener = target as ImageTextSnippetType28.Listener?
                val item = extra as ImageTextSnippetType28
                listener?.onType28ItemClicked(item.data)
            }
            // Here target is the data and extra is the view. Without a rightButton nothing
            // happens. Otherwise tracking comes before the listener call with the button's
            // clickAction.
            13 -> {
                val data = target as V2ImageTextSnippetDataType37
                val self = extra as V2ImageTextSnippetType37
                data.rightButton?.apply {
                    if (!disableClickTracking()) {
                        LibInit.provider?.actionDispatcher()?.trackSnippetClick(this@apply)
                    }
                    self.listener?.onV2ImageTextSnippetType37RightButtonClicked(clickAction)
                }
            }
            // Only the card click callback, which takes no arguments, is invoked on the delegate.
            14 -> {
                val interactionDelegate = target as V2RestaurantCardType2.ParentViewInteraction
                val self = extra as V2RestaurantCardType2
                val data = self.data
                interactionDelegate.onRestaurantCardClicked()
            }
            // The TextSnippetType6 view carries TextSnippetType10Data, which is forwarded as-is to
            // its listener.
            15 -> {
                val snippet = target as TextSnippetType6
                val data = extra as TextSnippetType10Data
                val listener = snippet.listener
                listener?.onTextSnippetType10Clicked(data)
            }
            // Unlike kind 13, the listener runs first and is called even without a right icon, in
            // which case it receives null. Tracking happens only when an icon exists and does not
            // disable it.
            16 -> {
                val viewHolder = target as TimelineType2VH
                val data = extra as FooterContainer
                viewHolder.listener.onTimelineFooterRightIconClicked(data.rightIcon?.clickAction)
                data.rightIcon?.let {
                    if (!it.disableClickTracking()) {
                        LibInit.provider?.actionDispatcher()?.trackSnippetClick(it)
                    }
                }
            }
            // A click action is forwarded only when actionData is a ButtonData, and then its
            // clickAction is passed. Any other or absent payload passes null to the listener.
            17 -> {
                val snippet = target as TooltipSnippet
                val data = extra as RadioButtonItems
                snippet.listener?.onTooltipActionClicked(data.clickAction?.actionData.takeIf { it is ButtonData }
                    ?.let { (it as ButtonData).clickAction })
            }
            else -> {
                // Every kind outside 0 to 17, negatives included, lands here and expects a
                // LinearTextViewHolder with a LinearLayout. The layout and the holder's text go to
                // its listener.
                val viewHolder = target as LinearTextViewHolder
                val linearLayout = extra as LinearLayout
                val listener = viewHolder.listener
                listener?.onTextClicked(linearLayout, viewHolder.text)
            }
        }
    }

}
