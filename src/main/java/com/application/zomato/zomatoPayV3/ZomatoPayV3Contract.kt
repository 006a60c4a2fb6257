/*
 * Defines what a Zomato Pay cart screen's logic must offer, combining the payment and location
 * callbacks inherited from BasePaymentHelper and LocationCommunicator with cart commands. A view
 * calls the command methods, such as changing items, applying a promo or retrying payment, and
 * observes the LiveData members for results. SingleLiveEvent members carry one-off signals, while
 * plain LiveData members hold state.
 */
package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelper

interface ZomatoPayV3Contract: BasePaymentHelper, LocationCommunicator {
    fun refreshCart()
    fun addOrderItem(item: OrderItem)
    fun removeOrderItem(item: OrderItem)
    fun updateOrderItemQuantity(item: OrderItem, quantity: Int)

    fun applyPromo(promoModel: CommonSelectedPromoModel?)

    /**
     * Takes the same arguments as Android's onActivityResult; data is nullable because a result
     * can arrive without an Intent.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * The default is an empty map, so a call with no argument passes an empty map rather than
     * null, though null is still accepted by the type. Kotlin overrides inherit this default and
     * cannot declare their own.
     */
    fun setPaymentParams(params: HashMap<String, String>? = hashMapOf())

    fun retryPayment()

    fun setRefreshing(show: Boolean)

    fun setLoading(show: Boolean)

    /**
     * Typed Void, so observers get no payload; the emission itself is the signal.
     */
    val refreshLD: SingleLiveEvent<Void>

    /**
     * Star-projected, so code using this interface can read values but cannot set them, because
     * setValue would need a Nothing argument. The same holds for the other MutableLiveData<*> and
     * MediatorLiveData<*> members.
     */
    val loadingStateLD: MutableLiveData<*>

    val errorLD: MutableLiveData<*>

    val showToastLD: SingleLiveEvent<String>

    val placeOrderEnabledLD: SingleLiveEvent<Boolean>

    val navigationLD: SingleLiveEvent<Bundle>

    fun setPlaceOrderButtonEnabled(isEnabled: Boolean)

    fun dismissOverlay()

    /**
     * Only posData is required; a single-option dialog passes just that and leaves negData and
     * dismissType null.
     */
    fun showActionDialog(
        posData: ActionItemData?,
        negData: ActionItemData? = null,
        dismissType: String? = null
    )

    val progressLD: MutableLiveData<*>

    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>

    val overlayLD: SingleLiveEvent<NitroOverlayData>

    val actionLD: SingleLiveEvent<ActionItemData>

    val finishLD: SingleLiveEvent<Void>

    val nextActionLD: SingleLiveEvent<CartNextActionData>

    val selectedIdsLD: SingleLiveEvent<Set<String>>

    val promoInitLD: SingleLiveEvent<GenericPromoInitModel>

    val bottomButtonLD: LiveData<ButtonData>

    val isPaymentInProgress: Boolean
    val cartUpdateLD: SingleLiveEvent<Boolean>
    val inputEnabledLD: SingleLiveEvent<Boolean>
    val couponAppliedLD: SingleLiveEvent<Boolean>
    fun isRetryAllowed(): Boolean
    fun hideLoader()
    fun bottomButtonData(): ButtonData?
    fun isDetailPageVisible(): Boolean
    fun onDetailPageAnimationCompleted()
    fun updateItemSelection(item: OrderItem, position: Int, isSelected: Boolean)
    fun clearCart()
    val isCouponApplied: Boolean
    fun isOrderValid(): Boolean
    fun showActionItemLD(): SingleLiveEvent<ActionItemData>

    val bottomSheetLD: MediatorLiveData<*>

    val addressLD: MutableLiveData<*>

    fun validateField(data: FormFieldData?)

    fun openAction(context: Context?, actionData: ActionItemData?, clickActionDataForPass: ActionItemData?)

    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val hideKeyboardLD: SingleLiveEvent<Int>
    /**
     * Each emission pairs the row list with a Boolean flag, so observers receive both together.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>>

    val combinedStateLD: MediatorLiveData<*>
    val mergedLD: MediatorLiveData<*>

    val pageStateLD: MutableLiveData<*>

    val pageDataLD: MutableLiveData<*>
}
