package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** A payment option row; the chevron glyph shows whether it is expanded, and its details show while it is. */
class ExpandablePaymentViewHolder(itemView: View, chevron: () -> TextView) : RecyclerView.ViewHolder(itemView) {
    val chevronIcon: Lazy<TextView> = lazy(chevron)

    var isExpanded: Boolean = false
        private set

    /** The option's extra rows, shown while it is expanded. */
    var details: android.view.View? = null

    /** Shows the up chevron when expanded, the down chevron otherwise. */
    fun setExpandedState(expanded: Boolean, option: ExpandablePaymentOption) {
        isExpanded = expanded
        chevronIcon.value.setText(if (expanded) R.string.icon_font_chevron_up_large else R.string.icon_font_chevron_down_large)
        details?.visibility = if (expanded) android.view.View.VISIBLE else android.view.View.GONE
    }
}
