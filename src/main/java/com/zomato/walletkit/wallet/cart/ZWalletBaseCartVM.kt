/*
 * The contract between the wallet cart page and its view model: the view model publishes page
 * state and one-off requests as LiveData, and the page reports clicks, results and back presses
 * through the functions below. Small listener classes such as PageBgColorLambda, ShowAlertLambda
 * and TriggerDeeplinkLambda each turn one stream into a view change. In the implementation shown,
 * the page streams get values only once loadPage succeeds.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** The wallet cart page's state and the actions the page hands to it. */
interface ZWalletBaseCartVM {
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val nitroOverlayLD: LiveData<NitroOverlayData>
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>
    val hideKeyboard: LiveData<Boolean>
    /**
     * PaymentSuccessLambda reacts by showing the success view and handing the response on after
     * SUCCESS_VIEW_DURATION (1500 ms).
     */
    val paymentSuccessfulLD: LiveData<ZWalletCartPaymentStatusResponse>
    val openCardNoCvvFlow: LiveData<NoCvvDetailsData>
    val closeCardNoCvvFlow: LiveData<Boolean>
    val paymentFailureLD: LiveData<PaymentFailureData?>
    /**
     * The pair is (intent, request code); SectionHeaderViewHolder with kind 0 starts it only while
     * the fragment is added.
     */
    val startActivityForResult: LiveData<Pair<Intent, Int>>
    /**
     * While true, onBackPressed reports the press as consumed.
     */
    val paymentInProgressLD: LiveData<Boolean>
    val showToastLD: LiveData<String>
    val startPlaceOrderProgress: LiveData<DineActionProgressData>
    /**
     * Every action the page itself must carry out arrives here, from clicks, the bottom button and
     * payment success.
     */
    val resolveActionItemData: LiveData<ActionItemData>
    /**
     * Its clickAction is read back by RetryPaymentLambda, and its text labels the place-order
     * progress.
     */
    val bottomButtonLD: LiveData<ButtonData>
    val snackbarDataLD: LiveData<SnackbarSnippetDataType3?>
    val headerDataLD: LiveData<HeaderData>
    val showRefreshProgressContainerLD: LiveData<Boolean>
    val finishPageLD: LiveData<Boolean>
    val triggerDeeplinkLD: LiveData<String>
    val centerViewDataLD: LiveData<ZWalletCartCenterData?>
    val pageBgColorLD: LiveData<ColorData>
    val disableBottomButtonLD: LiveData<Boolean>
    /**
     * The value is the request code to start the payment picker with.
     */
    val openSelectPaymentsPage: LiveData<Int>
    val showAlert: LiveData<AlertData>

    /** True when the page consumed the back press. */
    fun onBackPressed(): Boolean
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun loadPage()
    fun handlePaymentSuccess(successAction: ActionItemData?)
    fun handleClickActions(clickAction: ActionItemData)
    fun handleBottomBottom(clickAction: ActionItemData?)
}
