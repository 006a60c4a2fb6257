package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.library.locations.address.v2.views.MultiTargetObserver

/** Waits for a UPI payment's verification: [status] 2 is pending (progress shows), 0 verified, 1 failed. */
class UPIVerificationActivity : AppCompatActivity() {

    val status = MutableLiveData<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(ProgressBar(context).apply {
                id = R.id.renamedprogress_view
                visibility = View.GONE
            })
        })
        status.observe(this, MultiTargetObserver(this, 10))
    }

    /** Verified (0) returns RESULT_OK to the caller, failed (1) RESULT_CANCELED; either closes the screen. */
    fun handleVerificationResult() {
        setResult(if (status.value == 0) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
