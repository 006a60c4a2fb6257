/*
 * Inflates the top-up layout, connects the view model's LiveData to observers that update the
 * binding or this activity, and sends the typed amount to the view model when proceed is tapped.
 * The view model comes from ViewModelProvider, so it and its values outlive configuration changes,
 * while each onCreate registers fresh observers tied to this activity. paymentInstrument is set
 * from outside, as DefaultPaymentMethodCallback does.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.PaymentUiObserver
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import payments.zomato.paymentkit.PaymentInstrument
import payments.zomato.paymentkit.PaymentsFunctions
import payments.zomato.paymentkit.databinding.ActivityTopUpWalletBinding
import payments.zomato.paymentkit.paymentmethodsv2.ResultObserver

/** Adds money to the wallet: proceeding makes the top-up order, which is then paid with [paymentInstrument]. */
class TopUpWalletActivity : AppCompatActivity() {

    lateinit var binding: ActivityTopUpWalletBinding
    lateinit var viewModel: TopUpWalletViewModel
    val paymentsFunctions = PaymentsFunctions()
    var paymentInstrument: PaymentInstrument? = null
    var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(TopUpWalletViewModel::class.java)
        viewModel.orderIdLD.observe(this, PaymentUiObserver(4, this, binding))
        viewModel.loadingLD.observe(this, SecondaryMultiTargetObserver(binding, 10))
        viewModel.topUpCompleteLD.observe(this, MultiTargetObserver(this, 9))
        viewModel.refreshDefaultPaymentMethod.observe(this, ResultObserver(this, 3))
        viewModel.toastMessage.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 27))
        // The amount is read as text at tap time, and parsing is left to createOrder. If the
        // EditText is missing, Kotlin's toString on null passes the string "null".
        binding.proceedButton.setOnClickListener { viewModel.createOrder(binding.amountInput.editText?.text.toString()) }
    }

    /** Tells the app the wallet balance changed. */
    fun notifyTopUpComplete() {
        // orderId is sent as it is, so the event carries null unless something set orderId before
        // this call.
        EventBus.post(BusEvent(TOP_UP_COMPLETE_EVENT, orderId))
    }

    companion object {
        const val TOP_UP_COMPLETE_EVENT = "wallet_top_up_complete"
    }
}
