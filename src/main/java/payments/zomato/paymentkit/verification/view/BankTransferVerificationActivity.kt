package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import payments.zomato.paymentkit.paymentmethodsv2.ResultObserver

/** Verifies a bank transfer; the transfer instructions show while [showInstructions] is true. */
class BankTransferVerificationActivity : AppCompatActivity() {

    val showInstructions = MutableLiveData<Boolean?>()

    /** The transfer's verification result: 0 or 1 once the check has finished. */
    val verificationResult = MutableLiveData<Int?>()

    /** The check is over: the caller hears RESULT_OK and the page closes. */
    fun completeVerification() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(FrameLayout(context).apply { id = R.id.renamedtransfer_instruction_fragment_container })
        })
        showInstructions.observe(this, ResultObserver(this, 4))
        verificationResult.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 28))
    }
}
