/*
 * Each bind sets the footer's text and replaces its click listener with a DispatchClickListener of
 * kind 15 holding the Interaction and that item, so a recycled row reports the item it now shows.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener

/** A payment list section's footer; a tap tells the [Interaction]. */
class SectionFooterViewHolder(val textView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(textView) {

    interface Interaction {
        fun onFooterClicked(item: SectionFooterData)
    }

    fun bind(item: SectionFooterData) {
        textView.text = item.text
        textView.setOnClickListener(DispatchClickListener(15, interaction, item))
    }
}
