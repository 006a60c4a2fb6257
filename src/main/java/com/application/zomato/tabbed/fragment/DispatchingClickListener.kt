/*
 * Routes clicks from many unrelated views through one View.OnClickListener, choosing a handler by
 * the integer actionType given at construction. Each branch casts the two captured arguments to
 * the types it expects, so a mismatched pair fails with a ClassCastException only when the click
 * arrives, not when the listener is built. Most branches forward the click to an interaction, view
 * model, fragment or view holder, and some also fire click tracking, rebind a view or hide one.
 * Any code with no branch of its own falls to the payment-failure branch at the end.
 */
package com.application.zomato.tabbed.fragment

import android.view.View

import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetViewType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetHelper

import kotlin.jvm.internal.Ref
import unnamed.AtomicLibProviders

/**
 * Shared click listener; [actionType] selects which handler runs on the two captured arguments.
 */
class DispatchingClickListener(
    private val actionType: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : View.OnClickListener {
    /**
     * The arguments are read into locals once per click; the clicked view v is passed on only in
     * branch 17.
     */
    override fun onClick(v: View?) {
        val first = firstArg
        val second = secondArg
        when (actionType) {
            // Banner tap: with a null clickAction nothing happens, not even the "tap" tracking
            // event; otherwise tracking is sent before the fragment handles the action.
            0 -> {
                val datum = first as BannerData
                val fragment = second as TabsFragment
                val action = datum.clickAction
                if (action != null) {
                    OrderingUiKitUtils.trackEvent(datum, "tap", null, null, null)
                    fragment.handleClickAction(action)
                }
            }
            1 -> {
                val activity = first as HomeActivity
                val model = activity.getHomeViewModel()
                val clickAction = (second as ButtonData).clickAction
                if (clickAction != null) {
                    // postValue lets the view model's observers receive the action on the main
                    // thread; a button without a clickAction posts nothing.
                    model.clickActionLiveData.postValue(clickAction)
                }
            }
            2 -> {
                val snippet = first as PrintSettingsSnippet
                val data = second as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                val listener = snippet.interaction
                val choiceType = data?.choiceType
                // A null ChoiceData still reaches the listener, as a null choice type; only a
                // missing interaction makes this a no-op.
                listener?.onSideSettingClicked(choiceType)
            }
            3 -> {
                val fragment = first as DinePaymentStatusFragment
                val data = second as ButtonData
                val handler = fragment.viewModel

                // The button's clickAction is passed as is, even when null; nothing happens if the
                // fragment has no viewModel.
                handler?.handleClickAction(data.clickAction)
            }
            4 -> {
                val data = first as DineCartPaymentFailureUIData?
                val fragment = second as DineSuborderCartFragment

                // The retry lambda runs first; the failure view is hidden (8 is View.GONE) even
                // when the failure data is null.
                data?.retryPaymentLambda?.invoke()

                fragment.pgFailure.setVisibility(8)
            }
            6 -> {
                val viewHolder = first as ExpandableHeaderViewHolder
                // Nullable header data is passed straight to the holder, which decides what a null
                // header means.
                val headerData = second as BaseExpandableHeaderData?
                viewHolder.onHeaderClicked(headerData)
            }
            7 -> {
                val header = first as PreviousOrderRailRVData
                val viewHolder = second as PreviousOrderRailViewHolder
                // The limit is changed on the rail data before rebinding, so bindData receives the
                // header already set to 0.
                header.setMaxLimit(0)
                viewHolder.bindData(header)
            }
            8 -> {
                val viewHolder = first as CartPromoErrorViewHolder
                val promoErrorData = second as CartPromoErrorData
                // The promo error's state is forwarded; a holder with no interaction ignores the
                // click.
                viewHolder.interaction?.handlePromoErrorState(promoErrorData.state)
            }
            9 -> {
                val data = first as ActionItemData
                val fragment = second as BaseMenuCustomizationFragment
                val genericBottomSheetData: GenericBottomSheetData?
                val actionData = data.actionData
                // Only a GenericBottomSheetData action opens a sheet; any other action type leaves
                // the click with no effect.
                genericBottomSheetData = if (actionData is GenericBottomSheetData) {
                    actionData
                } else {
                    null
                }
                genericBottomSheetData?.let {
                    // The sheet is attached to the fragment's child fragment manager under the tag
                    // "GenericBottomSheetV2".
                    GenericBottomSheetV2.newInstance(it).show(fragment.childFragmentManager, "GenericBottomSheetV2")
                }
            }
            10 -> {
                val actionItemData = first as ActionItemData
                val fab = second as ServerFab
                val actionData = actionItemData.actionData
                // Only ApiActionDataWithState carries apiData; for other actions no completion
                // listener is attached.
                val apiActionData = (actionData as? ApiActionDataWithState)?.apiData
                // The listener is set before resolve starts the action, so completion reaches this
                // FAB and its action item.
                apiActionData?.setCompletionListener(ServerFab.ApiCompletionListener(actionItemData, fab))
                ActionItemResolver.resolve(actionItemData, fab.context, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                // The FAB is switched to the ACTIVE state right after the action is dispatched.
                fab.updateState(CallServerStates.ACTIVE.value, true)
            }
            11 -> {
                val isDismissedFromCrossButton = first as Ref.BooleanRef
                val tooltipHelper = second as NitroTooltipHelper
                // The BooleanRef is shared with the code that created this listener; it is set
                // before notifying, so that code can tell the cross button caused the dismissal.
                isDismissedFromCrossButton.element = true
                tooltipHelper.tooltipListener?.onCrossButtonClicked()
            }
            12 -> {
                val snippet = first as ZiaChatBubbleSnippetBase
                val imageBubbleData = second as ImageBubbleDataInterface

                // The snippet's current bubble data, not the captured one, is marked for download
                // and rebound; the captured data goes to the interaction.
                val currentData = snippet.currentImageBubbleData
                currentData?.setShouldDownload(true)
                currentData?.let { snippet.bindImageBubble(it) }
                snippet.interaction?.onImageDownloadClicked(imageBubbleData)
            }
            13 -> {
                val data = first as CrystalSnippetDataType3
                val snippetView = second as CrystalSnippetViewType3

                // Click tracking is skipped when the bottom button disables it; the interaction is
                // notified either way.
                if (!data.bottomButton.disableClickTracking()) {
                    AtomicLibProviders.provider?.getTracker()?.trackClick(data.bottomButton)
                }
                val interaction = snippetView.interaction
                interaction?.onBottomButtonClicked(data.bottomButton.clickAction, data)
            }
            14 -> {
                val snippetView = first as ZV3ImageTextSnippetType37
                val interaction = second as ZV3ImageTextSnippetType37.Interaction?
                val snippetData = snippetView.currentData
                // A click on a snippet with no bound data is ignored.
                if (snippetData != null) {
                    interaction?.onZV3ImageTextSnippetType37Click(snippetData)
                }
            }
            15 -> {
                val holder = first as ZResCardBaseHelper.ResCardHolder
                val data = second as ActionItemData?
                (holder.interaction!! as ResCardInteraction).onRestaurantClick(holder.resCardData, null, data)
                // The restaurant click is reported first; for card data that is not a
                // TrackingDataHolder the safe cast passes null to the tracker.
                AtomicLibProviders.provider?.getTracker()?.trackClick(holder.resCardData as? TrackingDataHolder)
                (holder.resCardData as? ZV2ResCardData3)?.carouselData?.setShouldAutoScroll(false)
                (holder.resCardData as? ZV2ResCardData3)?.setEnableScrolling(false)
            }
            // The container's clickAction is fired with a null second argument; nothing happens
            // without an interaction.
            16 -> {
                val impl = first as CircularViewSwitcherViewImpl
                val dataContainer = second as ResBottomContainer
                impl.interaction?.fireAction(dataContainer.clickAction, null)
            }
            17 -> {
                // This is the only branch that passes the clicked view on.
                TooltipSnippetHelper.onRadioButtonClicked(first as TooltipSnippetHelper, second as RadioButtonItems, v)
            }
            else -> {
                // Payment failure view: run the change-payment action, then hide the view
                val changePaymentLambda = first as Function0<*>
                // Both arguments must be a Function0 and a View here, since every unlisted code
                // lands in this branch.
                val paymentFailureView = second as View
                changePaymentLambda.invoke()
                // The view is hidden (View.GONE) only after the lambda has run.
                paymentFailureView.setVisibility(8)
            }
        }
    }
}
