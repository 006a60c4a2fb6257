package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The payment options list: section headers, the options (with their balances) and section footers. */
class PaymentOptionsAdapter : ListAdapter<PaymentOptionsListItem, PaymentOptionsAdapter.RowHolder>(Diff) {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private object Diff : DiffUtil.ItemCallback<PaymentOptionsListItem>() {
        override fun areItemsTheSame(oldItem: PaymentOptionsListItem, newItem: PaymentOptionsListItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: PaymentOptionsListItem, newItem: PaymentOptionsListItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.text.text = when (val item = getItem(position)) {
            is PaymentOptionsListItem.SectionHeader -> item.title
            is PaymentOptionsListItem.Option -> listOfNotNull(item.option.title, item.balance).joinToString("  ")
            is PaymentOptionsListItem.SectionFooter -> item.footer
        }
    }
}
