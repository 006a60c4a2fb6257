/*
 * Falls back to SELECT and an empty request when the intent lacks those extras, builds its title,
 * subtitle and list layout in code, and creates a PaymentOptionsViewModel from them. The view
 * model's options list, header and action events drive the screen. Taps on option rows go to the
 * view model through onPaymentOptionClicked, and an emitted action closes the screen with the
 * action and option as its result. All observers are attached before fetchData, which runs on
 * every onCreate, including after recreation.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import com.application.zomato.feedingindia.cartPage.view.ObserverRouter

/** The payment methods page: picking a method to pay ([PaymentOptionsPageType.SELECT], extra "page") or managing them; it fetches the options of extra "request" and lists them under its header's title and subtitle. */
class PaymentOptionsActivity : AppCompatActivity(), PaymentMethodOptionViewHolder.Interaction {

    var page = PaymentOptionsPageType.SELECT
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    /**
     * Built with this activity as the rows' click interaction, so a tap on an option comes back to
     * onPaymentOptionClicked.
     */
    val adapter = PaymentOptionsAdapter(this)
    lateinit var viewModel: PaymentOptionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = intent.getSerializableExtra(KEY_PAGE) as? PaymentOptionsPageType ?: PaymentOptionsPageType.SELECT
        val request = intent.getSerializableExtra(KEY_REQUEST) as? PaymentMethodRequest ?: PaymentMethodRequest()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            titleTextView = TextView(context).also { addView(it) }
            subtitleTextView = TextView(context).also { addView(it) }
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // Qualified because inside RecyclerView.apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@PaymentOptionsActivity.adapter
            })
        })
        // The factory is used only when no view model exists yet for this activity, so after a
        // configuration change the existing one keeps the page and request it was first built
        // with.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentOptionsViewModel(page, request, application) as T
        })[PaymentOptionsViewModel::class.java]
        viewModel.optionsListLiveData.observe(this, ResultObserver(adapter, 0))
        viewModel.header.observe(this, ObserverRouter(this, HEADER))
        // A picked option goes back to the caller with what it asks for.
        viewModel.actionEventLiveData.observe(this) { action ->
            action ?: return@observe
            // The action is an enum and so Serializable; PaymentsActivity reads both extras back
            // by KEY_ACTION and KEY_OPTION.
            setResult(RESULT_OK, Intent().putExtra(KEY_ACTION, action.action).putExtra(KEY_OPTION, action.paymentOption))
            finish()
        }
        viewModel.fetchData()
    }

    override fun onPaymentOptionClicked(view: View, option: PaymentOption) = viewModel.onPaymentOptionSelected(option)

    companion object {
        const val KEY_PAGE = "page"
        const val KEY_REQUEST = "request"
        /** The result's picked action ([Utils.Actions]) and its option. */
        const val KEY_ACTION = "action"
        const val KEY_OPTION = "option"
        /** ObserverRouter's header branch. */
        private const val HEADER = 29
    }
}
