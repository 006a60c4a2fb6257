package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartOutcomeObserver
import com.application.zomato.feedingindia.cartPage.view.PaymentUiObserver

/** Pays for an order already placed and shows the outcome on a bottom sheet. */
class PostOrderPaymentActivity : AppCompatActivity() {

    lateinit var viewModel: PostOrderPaymentViewModel
    var bottomSheetModel: PostOrderBottomSheetInitModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PostOrderPaymentViewModel::class.java)
        viewModel.paymentFailureLD.observe(this, CartOutcomeObserver(1, viewModel, this))
        viewModel.paymentStatusLD.observe(this, PaymentUiObserver(1, viewModel, this))
        viewModel.launchPaymentLD.observe(this, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 8))
        paymentEventLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 12))
    }

    /** A payment event from the app's bus (the payment finished elsewhere). */
    val paymentEventLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.events.BusEvent?>()

    /** The payment this page waits for was completed elsewhere: the page closes as paid. */
    fun onPaymentEvent() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Shows the outcome [model] on the sheet; closing it leaves the page unpaid, its retry pays again. */
    fun showBottomSheet(model: PostOrderBottomSheetInitModel) {
        bottomSheetModel = model
        if (isFinishing || supportFragmentManager.isStateSaved) return
        PostOrderPaymentBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(PostOrderPaymentBottomSheet.ARG_INIT_MODEL, model) }
            listener = object : PostOrderPaymentBottomSheet.Listener {
                override fun onDismissClicked() = handleMissingPaymentData()
                override fun retryPayment() {
                    viewModel.launchPaymentLD.value?.let { viewModel.launchPaymentLD.value = it }
                }
            }
        }.show(supportFragmentManager, SHEET_TAG)
    }

    companion object {
        const val SHEET_TAG = "PostOrderPaymentBottomSheet"
    }

    /** An outcome without its data leaves nothing to show: the page closes unpaid. */
    fun handleMissingPaymentData() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
