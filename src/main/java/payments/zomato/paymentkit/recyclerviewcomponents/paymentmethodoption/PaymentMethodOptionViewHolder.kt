package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener

/** A payment method row; a tap reports the row's view and its option to [interaction]. */
class PaymentMethodOptionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)
    }

    fun bind(option: PaymentOption) {
        itemView.setOnClickListener(SnippetClickListener(PAYMENT_OPTION_CLICK, interaction, option))
    }

    companion object {
        /** Any kind past the snippet kinds of SnippetClickListener reaches the payment option branch. */
        private const val PAYMENT_OPTION_CLICK = 16
    }
}
