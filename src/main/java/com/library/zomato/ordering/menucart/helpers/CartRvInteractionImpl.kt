/*
 * Routes every tap reported by the cart's row holders into the cart fragment's view model. Taps
 * that carry their own ActionItemData go straight to handleClickAction; the rest are wrapped by
 * act into an ActionItemData whose type names the tap and whose data is the row's payload, then
 * take the same path. The one tap that stays in the UI is a disabled one, which shows a toast
 * instead.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.MenuCartRvBinder
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.*
import com.library.zomato.ordering.menucart.rv.viewholders.cart.*
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.data.OrderItem
import java.io.Serializable

/**
 * What the cart's rows report: a tap carries out the row's action, or an action named for the tap with the row's
 * data ([act]), through the cart's view model.
 */
class CartRvInteractionImpl(val cart: BaseCartFragment) : CartApplyPromoViewHolder.Interaction, CartClickableBillItemViewHolder.Interaction,
    CartCreditsVH.Interaction, CartHeaderViewHolder.Listener, CartIconTextSectionViewHolder.Interaction, CartItemViewHolder.Interaction,
    CartOnTimeOrFreeViewHolder.Listener, CartOrderItemViewHolder.Interaction, CartPromoAppliedViewHolder.Interaction,
    CartPromoErrorViewHolder.Interaction, CartRemovableBillItemViewHolder.BillPopupRVInteractionListener,
    CartRemovableBillItemWithPopupViewHolder.Interaction, AddonViewHolder.Interaction, SavingsItemVH.Interaction, ItemCookingInstructionVH.Interaction,
    ItemImageInstructionVH.Interaction, ItemsCardViewHolder.Interaction, PromoHeaderViewHolder.Listener, MenuCartRvBinder.Listener {

    /** Binds the rows' right buttons. */
    val binder = MenuCartRvBinder(this)

    /**
     * With no view model on the cart the tap is dropped; a null action is still passed on, with
     * null as the second argument.
     */
    override fun handleClickAction(action: ActionItemData?) {
        cart.viewModel?.handleActionItem(action, null)
    }

    /** Carries out [type] with [data] as the cart's action. */
    fun act(type: String, data: Any?) = handleClickAction(ActionItemData(type, data))

    /**
     * handleClickAction returns Unit, so the elvis branch runs only when clickAction is null: e.g.
     * a null clickAction with popup P becomes open_promo_popup with P.
     */
    override fun onApplyPromoClicked(applyPopupObject: Any?, clickAction: ActionItemData?, state: String?) =
        clickAction?.let { handleClickAction(it) } ?: act("open_promo_popup", applyPopupObject)
    /**
     * The title and the bill item type are not passed on; only the popup data travels.
     */
    override fun onBillItemClicked(title: String?, billItemType: String?, popupData: Any?) = act("open_bill_popup", popupData)
    override fun onPopupObjectClicked(popupObject: Any) = act("open_popup", popupObject)
    override fun onHeaderClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)
    override fun onIconTextSectionClicked(data: CartIconTextSectionViewHolder.Data?) = handleClickAction(data?.getClickAction())
    override fun onItemClicked() = act("open_cart_item", null)
    override fun onActionClicked() = act("cart_item_action", null)
    override fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData) = act("open_on_time_or_free", data)
    /**
     * Only checked and itemName are used: checked true with itemName "X" becomes
     * add_on_time_or_free with "X", and false becomes remove_on_time_or_free.
     */
    override fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: Serializable?, snippetType: String) =
        act(if (checked) "add_on_time_or_free" else "remove_on_time_or_free", itemName)
    override fun onImageClick(orderItem: OrderItem?, position: Int) = act("open_item_image", orderItem)
    override fun onPromoAppliedClicked(popupObject: Any?, state: String?) = act("open_promo_popup", popupObject)
    override fun handlePromoErrorState(state: String?) = act("promo_error", state)
    override fun onBillItemPopupClicked(popupObject: Any?, billItemType: String?) = act("open_bill_popup", popupObject)
    /**
     * Kotlin picks this overload over onItemClicked(Any?) when the argument is statically a
     * CartRemovableBillItemWithPopupData, so bill rows open their popup object while other callers
     * land in open_addon.
     */
    override fun onItemClicked(data: CartRemovableBillItemWithPopupData) = act("open_bill_popup", data.popupObject)
    override fun onItemClicked(data: Any?) = act("open_addon", data)
    /**
     * The ButtonData overload needs a non-null button; onButtonClicked(ActionItemData?) takes the
     * action directly and accepts null.
     */
    override fun onButtonClicked(buttonData: ButtonData) = handleClickAction(buttonData.clickAction)
    override fun onSavingsButtonClicked(buttonData: ButtonData?) = handleClickAction(buttonData?.clickAction)
    override fun onCookingInstructionClicked(instruction: String?) = act("open_cooking_instructions", instruction)
    /**
     * Unlike the other callbacks, this one never reaches the view model; it only shows the
     * required-choices message.
     */
    override fun onDisabledClicked() = cart.showToast(cart.provideContext().getString(com.application.zomato.R.string.customisation_make_required_choices))
    override fun onRemoveClicked(data: ItemImageInstructionVH.Data?) = act("remove_instruction_image", data)
    override fun orderItemRightAction(buttonData: ButtonData?, position: Int) = handleClickAction(buttonData?.clickAction)
    override fun onButtonClicked(action: ActionItemData?) = handleClickAction(action)
    override fun onRightButtonClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)
}
