package payments.zomato.paymentkit.paymentszomato.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver

/** The payments screen; a payment that needs the bank's OTP page opens it with [otpBundle]. */
class PaymentsActivity : AppCompatActivity() {

    val otpRequestCode = 1003
    val otpBundle = MutableLiveData<Bundle>()
    /** The request code the link-wallet screen answers under. */
    val requestCode = 1004
    /** The request code the wallet apps and pages answer under. */
    val walletInvokeRequestCode = 1005
    /** A wallet payment to hand to the wallet's app or page. */
    val walletInvokeData = MutableLiveData<WalletInvokeFlowData?>()
    /** A wallet to link opens the link-wallet screen with these extras. */
    val linkWalletBundle = MutableLiveData<Bundle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpBundle.observe(this, SecondaryMultiTargetObserver(this, 8))
        linkWalletBundle.observe(this, MultiTargetObserver(this, 7))
        walletInvokeData.observe(this, WriteReviewObserver(this, 8))
    }
}
