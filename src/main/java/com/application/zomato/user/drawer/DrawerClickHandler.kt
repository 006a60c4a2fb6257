/*
 * Routes a single View.OnClickListener to one of ten click behaviours, chosen by the integer kind
 * passed at construction along with two untyped objects. Each branch casts target and argument to
 * the pair it expects. It then forwards a click action to a fragment, activity, view model or
 * view-holder interaction, in some branches after reporting a tracked click through the action
 * dispatcher. The object keeps no state beyond its three constructor values, so the caller must
 * pair each kind with matching objects. Any kind outside 0 to 8 falls to the wallet dashboard
 * branch.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupTemplate1ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartIconTextSectionViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.common.LiveDataEvent
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.genericsheet.GenericSheetButtonViewHolder
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.clickActions.PaymentClickActionResolver

// [kind] selects which pair of target and argument this listener was created for.
class DrawerClickHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Kind is checked on every tap rather than at construction, so a target or argument of the
     * wrong type only shows up as a ClassCastException when the view is clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val container = target as BottomContainer
                val fragment = argument as DrawerFragment
                // Tracking runs only when both the library provider and its dispatcher are set,
                // and the click is still handled when they are not.
                AtomicLibInit.provider?.getActionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.trackClick(it, container, null, 14)
                }
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The posted action is read from the view model's current header data, not
                    // from the captured container, so a header refreshed after binding takes
                    // effect. A missing header posts an event that wraps null.
                    val clickActionData = viewModel.bottomContainerClickAction
                    val value: HeaderDataContainer? = viewModel.headerDataLiveData.value
                    val data: HeaderData? = value?.headerData
                    clickActionData.postValue(LiveDataEvent(data?.bottomContainer?.clickAction))
                }
            }
            1 -> {
                val response = target as GiftingPageFetchResponse
                val fragment = argument as GiftingFragment
                val bottomButton = response.bottomButton
                // When the bottom button has a click action, that action is handled and the let
                // yields Unit. A missing button or action leaves result null, and the response's
                // postback params are handled instead.
                val result = (if (bottomButton != null) bottomButton.clickAction else null)?.let {
                    fragment.handleClickAction(it)
                    Unit
                }
                if (result == null) {
                    fragment.handlePostbackParams(response.postbackParams)
                }
            }
            2 -> {
                val data = target as MenuCustomisationGroupTemplate1Data
                val viewHolder = argument as MenuCustomisationGroupTemplate1ViewHolder
                // Comparing with false treats a null enabled flag as enabled, so that case reaches
                // onGroupClicked.
                if (data.isEnabled() == false) {
                    viewHolder.interaction.onDisabledClicked()
                } else {
                    viewHolder.interaction.onGroupClicked(data)
                }
            }
            3 -> {
                val viewHolder = target as CartIconTextSectionViewHolder
                val listener = argument as CartIconTextSectionViewHolder.Interaction
                val sectionData = viewHolder.data
                // A section with no data or no click action swallows the tap without notifying the
                // listener.
                if (sectionData == null || sectionData.getClickAction() == null) {
                    return
                }
                listener.onIconTextSectionClicked(viewHolder.data)
            }
            4 -> {
                val fragment = target as BaseCartFragment
                val data = argument as BottomStickySnippetData.FilterRadioSnippetData?
                val item = data?.getItems()?.firstOrNull { !it.isApplied }
                if (item != null) {
                    AtomicLibInit.provider?.getActionDispatcher()?.let {
                        ActionDispatcher.ActionDispatcherUtils.trackClick(it, item, null, 14)
                    }
                    item.setApplied(true)
                    item.setSelected(true)
                    fragment.viewModel?.handleClickAction(item.getClickAction(), null)
                    fragment.viewModel?.let { viewModel ->
                        val toggleButton = viewModel.cartResHeader.value?.toggleButton
                        // Header toggle items are synced so that only the chosen item stays
                        // applied. This runs after setApplied(true) above, so the matching item
                        // keeps true and all others are cleared. Reposting the same toggle object
                        // lets observers redraw it.
                        toggleButton?.getItems()?.forEach {
                            if (item == it) {
                                it.setApplied(item.isApplied())
                            } else {
                                it.setApplied(false)
                            }
                        }
                        viewModel.toggleButtonData.postValue(toggleButton)
                    }
                    // The filter is applied with a new snippet that holds just the chosen item
                    // under its parent id, not the whole original option list.
                    fragment.viewModel?.applyFilter(
                        BottomStickySnippetData.FilterRadioSnippetData(
                            item.getParentId(),
                            listOf(item)
                        ), true
                    )
                }
            }
            5 -> {
                val vh = target as CartLocationVH
                val data = argument as CartLocationData
                // A missing primary action still calls the interaction, which then receives null.
                vh.interaction?.onPrimaryActionClicked(data.primaryAction?.clickAction)
            }
            6 -> {
                val fragment = target as ResPageV2Fragment
                val container = argument as com.zomato.dining.resPageV2.BottomContainer
                view.performHapticFeedback(3)
                val button2 = container.getButton2()
                // The action is handled before it is tracked. Both steps read button2, and a
                // missing button passes null to each.
                ResPageV2Fragment.handleAction(fragment, if (button2 != null) button2.clickAction else null, fragment.activity)
                AtomicLibInit.provider?.getActionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.trackClick(it, container.getButton2(), null, 14)
                }
            }
            7 -> {
                val data = target as ButtonData
                val activity = argument as RestaurantActivity
                AtomicLibInit.provider?.getActionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.trackClick(it, data, null, 14)
                }
                data.clickAction?.let {
                    activity.handleClickAction(it)
                }
            }
            8 -> {
                val data = target as ActionSheetButtonData
                val sheetButtonViewHolder = argument as GenericSheetButtonViewHolder
                // Buttons without a click action are ignored before they reach the interaction.
                val actionItemData = data.getClickAction() ?: return
                sheetButtonViewHolder.interaction?.onButtonClicked(actionItemData)
            }
            else -> {
                val zWalletDashboardFragment = target as ZWalletDashboardFragment
                val data = argument as ButtonData
                // The payment action is resolved only while the fragment is attached and its
                // activity is neither finishing nor destroyed, so a tap that arrives during
                // teardown is dropped.
                if (zWalletDashboardFragment.isAdded) {
                    val context: FragmentActivity? = zWalletDashboardFragment.getActivity()
                    if (context != null) {
                        val activity: FragmentActivity? = context.takeIf { !it.isFinishing && !it.isDestroyed }
                        if (activity != null) {
                            data.clickAction?.let {
                                PaymentClickActionResolver.resolve(activity, it, null, null, 28)
                            }
                        }
                    }
                }
            }
        }
    }
}
