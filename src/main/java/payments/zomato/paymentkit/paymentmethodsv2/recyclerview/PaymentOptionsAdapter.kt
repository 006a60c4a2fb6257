/*
 * A ListAdapter that maps each of the three PaymentOptionsListItem kinds to a view type and a
 * TextView-backed holder, then binds the row's data into it; submitted lists are diffed off the
 * main thread by Diff.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder

/** The payment options list: section headers, the options (with their balances; a tap goes to [interaction]) and section footers. */
class PaymentOptionsAdapter(private val interaction: PaymentMethodOptionViewHolder.Interaction? = null) :
    ListAdapter<PaymentOptionsListItem, RecyclerView.ViewHolder>(Diff) {

    private object Diff : DiffUtil.ItemCallback<PaymentOptionsListItem>() {
        /**
         * Rows match only when they are the same object, so areContentsTheSame is asked only about
         * identical objects. A row replaced by a new object, such as a balance copy from
         * curateList, is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: PaymentOptionsListItem, newItem: PaymentOptionsListItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: PaymentOptionsListItem, newItem: PaymentOptionsListItem) = oldItem == newItem
    }

    /**
     * onCreateViewHolder picks the holder by these codes and onBindViewHolder casts the holder by
     * row kind, so changing a code on one side alone breaks that cast.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PaymentOptionsListItem.SectionHeader -> 0
        is PaymentOptionsListItem.Option -> 1
        is PaymentOptionsListItem.SectionFooter -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> TextHeaderV2ViewHolder(TextView(parent.context), null)
        1 -> PaymentMethodOptionViewHolder(TextView(parent.context), interaction)
        else -> SectionFooterViewHolder(TextView(parent.context), null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An option row shows its title and balance joined by two spaces with nulls dropped: title
        // "Wallet" and balance "120" give "Wallet  120", and a null balance gives just "Wallet". A
        // header passes only its title on, and a footer only its text.
        when (val item = getItem(position)) {
            is PaymentOptionsListItem.SectionHeader -> (holder as TextHeaderV2ViewHolder).bind(TextHeaderV2(item.title))
            is PaymentOptionsListItem.Option -> {
                (holder.itemView as TextView).text = listOfNotNull(item.option.title, item.balance).joinToString("  ")
                (holder as PaymentMethodOptionViewHolder).bind(item.option)
            }
            is PaymentOptionsListItem.SectionFooter -> (holder as SectionFooterViewHolder).bind(SectionFooterData(item.footer))
        }
    }
}
