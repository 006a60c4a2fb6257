/*
 * Implements the cart view model. loadPage builds a request body from the init model, fetches the
 * page on viewModelScope and spreads the reply across the LiveData streams, showing a loader first
 * and ending on the overlay's empty state. Page events come in through handleClickActions,
 * handleBottomBottom and handlePaymentSuccess and leave as writes to resolveActionItemData,
 * openSelectPaymentsPage, startPlaceOrderProgress or finishPageLD for the page to act on.
 * paymentInProgressLD is the one stream read back, by onBackPressed, and handlePaymentSuccess sets
 * it false.
 */
package com.zomato.walletkit.wallet.cart

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.createNitroOverlayData
import com.zomato.walletkit.wallet.ZWalletActivity
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** Loads the wallet cart page for [initModel] from the wallet kit's API and holds what the page shows. */
class ZWalletBaseCartVMImpl(private val initModel: ZWalletActivity.InitModel?) : ViewModel(), ZWalletBaseCartVM {
    /**
     * Each stream starts with no value, so observers hear nothing until a step below writes one.
     */
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    override val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData>()
    override val hideKeyboard = MutableLiveData<Boolean>()
    override val paymentSuccessfulLD = MutableLiveData<ZWalletCartPaymentStatusResponse>()
    override val openCardNoCvvFlow = MutableLiveData<NoCvvDetailsData>()
    override val closeCardNoCvvFlow = MutableLiveData<Boolean>()
    override val paymentFailureLD = MutableLiveData<PaymentFailureData?>()
    override val startActivityForResult = MutableLiveData<Pair<Intent, Int>>()
    override val paymentInProgressLD = MutableLiveData<Boolean>()
    override val showToastLD = MutableLiveData<String>()
    override val startPlaceOrderProgress = MutableLiveData<DineActionProgressData>()
    override val resolveActionItemData = MutableLiveData<ActionItemData>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val snackbarDataLD = MutableLiveData<SnackbarSnippetDataType3?>()
    override val headerDataLD = MutableLiveData<HeaderData>()
    override val showRefreshProgressContainerLD = MutableLiveData<Boolean>()
    override val finishPageLD = MutableLiveData<Boolean>()
    override val triggerDeeplinkLD = MutableLiveData<String>()
    override val centerViewDataLD = MutableLiveData<ZWalletCartCenterData?>()
    override val pageBgColorLD = MutableLiveData<ColorData>()
    override val disableBottomButtonLD = MutableLiveData<Boolean>()
    override val openSelectPaymentsPage = MutableLiveData<Int>()
    override val showAlert = MutableLiveData<AlertData>()

    /** A payment in progress keeps the page open. */
    override fun onBackPressed(): Boolean = paymentInProgressLD.value == true

    /** A payment method picked on the payments page reloads the cart with it. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a cancelled pick, leaves the page as it is.
        if (requestCode == REQUEST_SELECT_PAYMENT && resultCode == Activity.RESULT_OK) loadPage()
    }

    /** Shows the loader, then the page; a failed call shows the error overlay, whose retry loads again. */
    override fun loadPage() {
        // The loader stays up until the coroutine below replaces it with either the error overlay
        // or the empty state.
        nitroOverlayLD.value = createNitroOverlayData(showProgress = true)
        val body = HashMap<String, String>()
        // Only non-null init fields go into the body; page_type is the pageType's name in lower
        // case, and a null init model sends an empty map.
        initModel?.pageType?.let { body["page_type"] = it.name.lowercase() }
        initModel?.minAmount?.let { body["min_amount"] = it.toString() }
        initModel?.source?.let { body["source"] = it }
        initModel?.trackId?.let { body["track_id"] = it }
        // viewModelScope runs this on the main thread and cancels it when the view model is
        // cleared, so the LiveData writes below need no posting.
        viewModelScope.launch {
            // A thrown exception and a reply without a response both end up as null here and take
            // the same error path.
            val page = try {
                RetrofitHelper.createService(ZWalletCartApi::class.java, "walletkit").fetchCart(body).body()?.response
            } catch (e: Exception) {
                null
            }
            if (page == null) {
                // The retry calls loadPage again, which shows the loader and rebuilds the body
                // from the same init model.
                nitroOverlayLD.value = createNitroOverlayData(showNetworkError = true) { loadPage() }
                return@launch
            }
            // These four are written only when present, so a reply lacking one keeps the earlier
            // value, while the snackbar and center view below are always written and a missing one
            // becomes null.
            page.header?.let { headerDataLD.value = it }
            page.bottomButton?.let { bottomButtonLD.value = it }
            page.bgColor?.let { pageBgColorLD.value = it }
            page.cartButton?.let { cartButtonDataLD.value = it }
            snackbarDataLD.value = page.snackbar
            centerViewDataLD.value = page.centerView
            // Rows with all four snippet fields null are dropped; a missing results list gives an
            // empty list.
            rvItemsLD.value = page.results.orEmpty().mapNotNull { it.data }
            nitroOverlayLD.value = createNitroOverlayData(showEmpty = true)
        }
    }

    /** After a successful payment the success action runs; without one the page closes. */
    override fun handlePaymentSuccess(successAction: ActionItemData?) {
        // Clearing the flag lets back presses close the page again.
        paymentInProgressLD.value = false
        if (successAction != null) resolveActionItemData.value = successAction else finishPageLD.value = true
    }

    override fun handleClickActions(clickAction: ActionItemData) {
        resolveActionItemData.value = clickAction
    }

    /** The bottom button places the order: its action runs once the place-order progress fills, unless cancelled; without one it opens the payment method picker. */
    override fun handleBottomBottom(clickAction: ActionItemData?) {
        // The keyboard is hidden first, on both paths below.
        hideKeyboard.value = true
        if (clickAction == null) {
            // handleActivityResult later matches this same code to decide whether to reload.
            openSelectPaymentsPage.value = REQUEST_SELECT_PAYMENT
            return
        }
        // The action is captured in animFinishLambda and only reaches resolveActionItemData when
        // the 3000 ms progress finishes; the label comes from the current bottom button's text.
        startPlaceOrderProgress.value = DineActionProgressData(TextData(bottomButtonLD.value?.text), cancelButton = ButtonData(ResourceUtils.getString(R.string.cancel)),
            time = PLACE_ORDER_PROGRESS_MILLIS, animFinishLambda = { resolveActionItemData.value = clickAction })
    }

    companion object {
        /**
         * The request code shared by openSelectPaymentsPage and handleActivityResult; a result
         * carrying any other code does not reload the cart.
         */
        const val REQUEST_SELECT_PAYMENT = 101

        /** How long the place-order progress runs before the order is placed. */
        const val PLACE_ORDER_PROGRESS_MILLIS = 3000L
    }
}
