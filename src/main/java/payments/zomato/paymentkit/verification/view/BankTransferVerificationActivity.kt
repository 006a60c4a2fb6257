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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(FrameLayout(context).apply { id = R.id.renamedtransfer_instruction_fragment_container })
        })
        showInstructions.observe(this, ResultObserver(this, 4))
    }
}
