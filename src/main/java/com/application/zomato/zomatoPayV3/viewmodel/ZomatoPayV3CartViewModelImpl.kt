/*
 * Keeps the bill page's state behind the LiveData fields of the contract interface it implements.
 * refreshCart marks the page as loading and starts an asynchronous Retrofit fetch for billedResId,
 * and onLoaded posts the answer into pageDataLD, pageStateLD, errorLD and loadingStateLD. The
 * item, selection and promo methods change private collections and publish the new state, and each
 * item change checks again whether an order can be placed. A payment retry depends on
 * isPaymentInProgress and paymentParams: retryPayment sets the flag and hideLoader clears it.
 */
package com.application.zomato.zomatoPayV3.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.zomatoPayV3.ZomatoPayV3Contract
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ZomatoPay bill page's state: the bill loaded through the app's network client, the items picked, the promo
 * applied and where the payment stands.
 */
open class ZomatoPayV3CartViewModelImpl : ViewModel(), ZomatoPayV3Contract {

    /** The bill page on the app's network client. */
    interface ZomatoPayV3Service {
        /**
         * res_id comes from billedResId, which is 0 here; ZomatoPayV3CartViewModel overrides it
         * with the cart's resId.
         */
        @GET("pay/v3/cart")
        fun getCart(@Query("res_id") resId: Int): Call<ZomatoPayV3CartPageResponse>
    }

    /** The restaurant billed. */
    open val billedResId: Int get() = 0

    /**
     * Keyed by itemId, which may be null, so all items without an id share one entry. Adding an
     * item whose id is already present replaces the earlier item while keeping insertion order.
     */
    private val items = LinkedHashMap<String?, OrderItem>()
    private val selectedIds = LinkedHashSet<String>()
    /**
     * Starts as an empty map rather than null, so isRetryAllowed can pass before setPaymentParams
     * is ever called.
     */
    private var paymentParams: HashMap<String, String>? = hashMapOf()
    private var promo: CommonSelectedPromoModel? = null
    /**
     * Becomes true in onDetailPageAnimationCompleted and is never reset in this class.
     */
    private var detailPageVisible = false
    override var isPaymentInProgress = false

    override val refreshLD = SingleLiveEvent<Void>()
    override val loadingStateLD = MutableLiveData<Boolean>()
    override val errorLD = MutableLiveData<String?>()
    override val showToastLD = SingleLiveEvent<String>()
    override val placeOrderEnabledLD = SingleLiveEvent<Boolean>()
    override val navigationLD = SingleLiveEvent<Bundle>()
    override val progressLD = MutableLiveData<Boolean>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    override val overlayLD = SingleLiveEvent<NitroOverlayData>()
    override val actionLD = SingleLiveEvent<ActionItemData>()
    override val finishLD = SingleLiveEvent<Void>()
    override val nextActionLD = SingleLiveEvent<CartNextActionData>()
    override val selectedIdsLD = SingleLiveEvent<Set<String>>()
    override val promoInitLD = SingleLiveEvent<GenericPromoInitModel>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val cartUpdateLD = SingleLiveEvent<Boolean>()
    override val inputEnabledLD = SingleLiveEvent<Boolean>()
    override val couponAppliedLD = SingleLiveEvent<Boolean>()
    override val bottomSheetLD = MediatorLiveData<Any?>()
    override val addressLD = MutableLiveData<Any?>()
    override val hideKeyboardLD = SingleLiveEvent<Int>()
    override val rvItemsLD = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    override val pageStateLD = MutableLiveData<Resource.Status>()
    /** The bill as the server sent it. */
    override val pageDataLD = MutableLiveData<Resource<ZomatoPayV3CartPageResponse>>()
    /** Whether the page is loading, and its error, as one stream. */
    override val combinedStateLD = MediatorLiveData<Any?>().apply {
        // Holds whichever source changed last, so its value is either a Boolean or a String? and
        // readers must check the type.
        addSource(loadingStateLD) { value = it }
        addSource(errorLD) { value = it }
    }
    /** The page's state and data, as one stream. */
    override val mergedLD = MediatorLiveData<Any?>().apply {
        // Holds either a Resource.Status or a Resource, depending on which source changed last.
        addSource(pageStateLD) { value = it }
        addSource(pageDataLD) { value = it }
    }

    /**
     * Read from the last loaded page; null until a page that carries data arrives.
     */
    override val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
        get() = pageDataLD.value?.data?.ribbonData
    /**
     * Any non-null promo counts as applied; applyPromo(null) clears it.
     */
    override val isCouponApplied: Boolean get() = promo != null

    /** Loads the bill; the page's state follows the answer. */
    override fun refreshCart() {
        // These use setValue, so refreshCart must be called on the main thread.
        setLoading(true)
        pageStateLD.value = Resource.Status.LOADING
        RetrofitHelper.getService(ZomatoPayV3Service::class.java, ZomatoNetworkConfig.CLIENT_NAME).getCart(billedResId)
            .enqueue(object : Callback<ZomatoPayV3CartPageResponse> {
                override fun onResponse(call: Call<ZomatoPayV3CartPageResponse>, response: Response<ZomatoPayV3CartPageResponse>) {
                    val body = response.body()
                    // A non-2xx response, or a 2xx response with an empty body, becomes an error
                    // carrying the HTTP status message.
                    onLoaded(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message()))
                }

                // t.message may be null, so the error can have no text.
                override fun onFailure(call: Call<ZomatoPayV3CartPageResponse>, t: Throwable) = onLoaded(Resource.error(t.message))
            })
    }

    private fun onLoaded(resource: Resource<ZomatoPayV3CartPageResponse>) {
        // postValue works from any thread. The page data is posted before its status, and loading
        // is turned off for both success and error.
        pageDataLD.postValue(resource)
        pageStateLD.postValue(resource.status)
        errorLD.postValue(resource.message)
        loadingStateLD.postValue(false)
    }

    override fun addOrderItem(item: OrderItem) {
        // Mutates the caller's item: a quantity of 0 becomes 1, and a quantity of 3 stays 3.
        items[item.itemId] = item.also { it.quantity = maxOf(it.quantity, 1) }
        onItemsChanged()
    }

    override fun removeOrderItem(item: OrderItem) {
        items.remove(item.itemId)
        // An item without an id removes the null-key entry but changes no selection.
        item.itemId?.let { selectedIds.remove(it) }
        onItemsChanged()
    }

    override fun updateOrderItemQuantity(item: OrderItem, quantity: Int) {
        // Zero or a negative quantity, for example -1, removes the item instead.
        if (quantity <= 0) return removeOrderItem(item)
        items[item.itemId] = item.also { it.quantity = quantity }
        onItemsChanged()
    }

    override fun updateItemSelection(item: OrderItem, position: Int, isSelected: Boolean) {
        // Items without an id cannot be selected. Observers receive a copy, so later changes to
        // the selection do not alter what they already hold.
        val id = item.itemId ?: return
        if (isSelected) selectedIds.add(id) else selectedIds.remove(id)
        selectedIdsLD.value = selectedIds.toSet()
    }

    override fun clearCart() {
        items.clear()
        selectedIds.clear()
        // The empty selection is published first; onItemsChanged then disables placing the order
        // because no items remain.
        selectedIdsLD.value = emptySet()
        onItemsChanged()
    }

    private fun onItemsChanged() {
        cartUpdateLD.value = true
        setPlaceOrderButtonEnabled(isOrderValid())
    }

    /**
     * True when any item has a quantity above 0; an empty cart gives false.
     */
    override fun isOrderValid(): Boolean = items.values.any { it.quantity > 0 }

    override fun applyPromo(promoModel: CommonSelectedPromoModel?) {
        promo = promoModel
        couponAppliedLD.value = promoModel != null
    }

    /** A screen opened for a result (a payment, a promo) came back: a finished one changes the bill. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any RESULT_OK reloads the bill, whatever the requestCode; other results are ignored.
        if (resultCode == Activity.RESULT_OK) refreshCart()
    }

    override fun setPaymentParams(params: HashMap<String, String>?) {
        paymentParams = params
    }

    /**
     * For example, a payment in progress or null params each give false.
     */
    override fun isRetryAllowed(): Boolean = !isPaymentInProgress && paymentParams != null

    override fun retryPayment() {
        if (!isRetryAllowed()) return
        // Setting the flag makes a second call return early until hideLoader clears it.
        isPaymentInProgress = true
        progressLD.value = true
    }

    override fun setRefreshing(show: Boolean) {
        // show false does nothing; only a request to show emits an event.
        if (show) refreshLD.value = null
    }

    override fun setLoading(show: Boolean) {
        loadingStateLD.value = show
    }

    override fun hideLoader() {
        isPaymentInProgress = false
        progressLD.value = false
    }

    override fun setPlaceOrderButtonEnabled(isEnabled: Boolean) {
        placeOrderEnabledLD.value = isEnabled
    }

    override fun dismissOverlay() {
        overlayLD.value = NitroOverlayData().apply { overlayType = 0 }
    }

    /** The dialog's positive action is what runs. */
    override fun showActionDialog(posData: ActionItemData?, negData: ActionItemData?, dismissType: String?) {
        // negData and dismissType are not used, and a null posData emits nothing.
        posData?.let { actionLD.value = it }
    }

    /**
     * Returns the actionLD instance itself, so both names deliver the same events.
     */
    override fun showActionItemLD(): SingleLiveEvent<ActionItemData> = actionLD

    override fun openAction(context: Context?, actionData: ActionItemData?, clickActionDataForPass: ActionItemData?) {
        // actionData takes priority; clickActionDataForPass is used only when actionData is null.
        ActionItemResolver.resolve(actionData ?: clickActionDataForPass, context)
    }

    override fun bottomButtonData(): ButtonData? = bottomButtonLD.value

    override fun isDetailPageVisible(): Boolean = detailPageVisible

    override fun onDetailPageAnimationCompleted() {
        detailPageVisible = true
    }

    override fun validateField(data: FormFieldData?) {
        // Input is enabled whenever a field is present, whatever its content.
        inputEnabledLD.value = data != null
    }
}
