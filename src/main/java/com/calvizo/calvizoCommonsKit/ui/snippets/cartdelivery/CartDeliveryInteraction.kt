/*
 * Declares the four callbacks a delivery-instruction view reports to. The item and item-button
 * callbacks always get a non-null action; the snippet callback accepts null data, and the
 * bottom-button callback accepts a null action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Receives the taps of a CartDeliveryInstructionView.
 */
interface CartDeliveryInteraction {
    fun onCartDeliveryInstructionItemClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData)
    fun onCartDeliveryInstructionItemButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData)
    fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?)
    fun onCartDeliveryInstructionBottomButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData?)
}
