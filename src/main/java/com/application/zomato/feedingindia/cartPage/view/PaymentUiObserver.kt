/*
 * Routes emissions from six unrelated LiveData sources by the integer which: cart button data,
 * post-order payment status, contact lists, the pay-flow input text, a wallet top-up order id, and
 * payment verification progress. receiver and argument are cast to fixed types per branch, so each
 * owner must build the observer with the pairing its which value expects. The observer keeps no
 * state; it writes only to the receiver, the argument and the objects they expose.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentListener
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentStatusResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentViewModel
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.RendererListFactory
import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModel
import com.zomato.dining.zomatoPayV3.view.InfoRailInteraction
import com.zomato.dining.zomatoPayV3.view.ObserveEventsCallback
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailType3ViewRenderer
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult
import payments.zomato.paymentkit.databinding.ActivityTopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletPaymentCallback
import payments.zomato.paymentkit.ui.dialogs.PaymentLoaderDialog
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity

// Shared observer; [which] selects the screen callback that handles the emitted value.
class PaymentUiObserver(
    val which: Int,
    val receiver: Any?,
    val argument: Any?,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (which) {
            0 -> {
                val fragment = receiver as FeedingIndiaCartFragment
                val viewModel = argument as CartPaymentListener
                fragment.run {
                    // The emitted value is the new button data; the disabled flag and error are
                    // read from the view model, defaulting to enabled and empty text.
                    val cartButtonData = data as GenericCartButton.GenericCartButtonData?
                    val isDisabled = viewModel.donateNowButtonDisabledStateLd.value ?: false
                    val error = viewModel.cartButtonError.value ?: ""
                    updateCartButton(cartButtonData, isDisabled, error)
                }
            }

            1 -> {
                val observer = receiver as PostOrderPaymentViewModel
                val that = argument as PostOrderPaymentActivity
                val result = data as PaymentStatusResult?
                val paymentSuccessData = (result as? PostOrderPaymentStatusResponse)?.paymentSuccessData
                if (paymentSuccessData != null) {
                    that.showBottomSheet(
                        PostOrderBottomSheetInitModel(
                            BottomSheetState.TYPE_SHOW_SUCCESS,
                            paymentSuccessData = paymentSuccessData
                        )
                    )
                } else {
                    that.handleMissingPaymentData()
                }
            }

            2 -> {
                // Contact list results are handled by the companion onContactsResult, with the
                // view model and target LiveData passed in.
                OrderForSomeOneViewModelImpl.onContactsResult(receiver as OrderForSomeOneViewModelImpl, argument as MediatorLiveData<ContactSectionItem?>, data as Resource<AllContactDetails?>)
            }

            3 -> {
                val callback = receiver as ZomatoPayV3CartFragment
                val viewModel = argument as ZomatoPayV3ViewModel
                val data = data as InputTextDataType4?
                val visibility =
                    if (data?.isEditable() == true && (viewModel.bottomButtonLD.value != null)) View.VISIBLE else View.GONE
                callback.binding.bottomButtonContainer.visibility = visibility
                // Rebinding and the scroll to top are skipped when the input already shows equal
                // data, so repeated emissions of the same value leave the view untouched.
                if (!callback.binding.inputText.isSameData(data)) {
                    callback.binding.inputText.run {
                        if (data != null) {
                            setInteraction(callback.inputTextInteraction)
                            val observeEventsCallback = ObserveEventsCallback(callback.requireActivity())
                            // Each rebind installs a fresh adapter that renders type-3 info rails,
                            // wired to the view model through InfoRailInteraction.
                            setRvAdapter(RendererListFactory.create(observeEventsCallback, listOf(
                                InfoRailType3ViewRenderer(InfoRailInteraction(viewModel))
                            ), null, null, null, 252))
                            setData(data)
                            // The page is made read-only only when its current input text is
                            // explicitly non-editable; a null value there enables editing.
                            if (callback.getPageViewModel().getInputTextLD().value?.isEditable() == false) {
                                callback.getPageViewModel().setInputEditable(false)
                            } else {
                                callback.getPageViewModel().setInputEditable(true)
                            }
                        }
                        // Null data hides the input field; the setup above runs only for non-null
                        // data.
                        this.visibility = if (data != null) (View.VISIBLE) else (View.GONE)
                    }
                    callback.binding.recyclerView.scrollToPosition(0)
                }
            }

            4 -> {
                val activity = receiver as TopUpWalletActivity
                val binding = argument as ActivityTopUpWalletBinding
                // A null order id is ignored, so no payment starts until an order exists.
                val orderId = data as String?
                if (orderId != null) {
                    // The order id is stored on the activity before the request is built, since
                    // PostOrderPaymentRequest reads it back from activity.orderId.
                    activity.orderId = (orderId)
                    // The amount is passed as the text typed in the amount field, with no parsing
                    // here.
                    val amount = binding.amountInput.editText?.text.toString()
                    activity.paymentsFunctions.initiatePayment(
                        activity,
                        activity.paymentInstrument,
                        PreOrderPaymentRequest(amount,),
                        PostOrderPaymentRequest(activity.orderId, "", ""),
                        TopUpWalletPaymentCallback(activity)
                    )
                }
            }

            else -> {
                // The dialog may be null; then only the loader changes and the dismissal are
                // skipped, and the activity is still notified.
                val dialog = receiver as PaymentLoaderDialog?
                val activity = argument as PaymentVerificationActivity
                val resource = data as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        if (dialog != null) {
                            dialog.binding.loader.visibility = View.VISIBLE
                        }
                    }
                    // SUCCESS and ERROR end verification the same way: tell the view model, hide
                    // the loader and dismiss the dialog, then let the activity act on the result;
                    // other statuses are ignored.
                    Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                        activity.getVerificationViewModel().onStatusReceived()
                        if (dialog != null) {
                            dialog.binding.loader.visibility = View.GONE
                        }
                        dialog?.dismiss()
                        activity.handleVerificationResult()
                    }
                    else -> {}
                }
            }
        }
    }
}
