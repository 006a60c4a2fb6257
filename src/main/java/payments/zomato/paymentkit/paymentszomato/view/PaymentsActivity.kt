package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.Utils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver

/**
 * The payments screen; a payment that needs the bank's OTP page opens it with [otpBundle]. It opens the payment
 * methods page; a picked wallet is handed to the wallet ([walletInvokeData]), a wallet to link to the link-wallet
 * screen, any other method goes back to the caller.
 */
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
    /** The request code the payment methods page answers under. */
    val paymentOptionsRequestCode = 1006

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpBundle.observe(this, SecondaryMultiTargetObserver(this, 8))
        linkWalletBundle.observe(this, MultiTargetObserver(this, 7))
        walletInvokeData.observe(this, WriteReviewObserver(this, 8))
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, PaymentOptionsActivity::class.java), paymentOptionsRequestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != paymentOptionsRequestCode) return
        val option = data?.getSerializableExtra(PaymentOptionsActivity.KEY_OPTION) as? PaymentOption
        when {
            resultCode != RESULT_OK -> finish()
            data?.getSerializableExtra(PaymentOptionsActivity.KEY_ACTION) == Utils.Actions.LINK_WALLET ->
                linkWalletBundle.value = Bundle().apply { putSerializable(PaymentOptionsActivity.KEY_OPTION, option) }
            option?.type in WALLET_TYPES -> walletInvokeData.value = WalletInvokeFlowData(walletType = option?.type, source = "payments")
            else -> {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        /** The wallets paid through their own app or page. */
        private val WALLET_TYPES = setOf("ppi_wallet", "paytm", "amazon_pay")
    }
}
