/*
 * Shows a loader dialog when created, observes the verification view model's status, and on
 * handleVerificationResult returns OK to the caller only for a success status. ViewModelProvider
 * hands back the same view model on each call for this activity.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.PaymentUiObserver
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.ui.dialogs.PaymentLoaderDialog

/** Checks a payment's status with a loader dialog, then returns whether it went through. */
class PaymentVerificationActivity : AppCompatActivity() {

    lateinit var loaderDialog: PaymentLoaderDialog

    fun getVerificationViewModel(): PaymentVerificationViewModel =
        ViewModelProvider(this).get(PaymentVerificationViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loaderDialog = PaymentLoaderDialog()
        loaderDialog.show(supportFragmentManager, "loader")
        // Adds the dialog fragment now rather than on a later main-loop pass.
        supportFragmentManager.executePendingTransactions()
        getVerificationViewModel().statusLD.observe(this, PaymentUiObserver(5, loaderDialog, this))
    }

    /** Returns OK when the status received is a success. */
    fun handleVerificationResult() {
        // With no status yet, the value does not equal SUCCESS, so the caller gets
        // RESULT_CANCELED.
        val paid = getVerificationViewModel().statusLD.value?.status == Resource.Status.SUCCESS
        setResult(if (paid) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
