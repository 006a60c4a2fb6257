/*
 * Each bind sets only the call to action's text and replaces its click listener with a
 * MultiActionClickListener of kind 22 holding the listener and the current item, so recycled rows
 * carry their new item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener

/** A text header; its call to action is handed to the [Listener]. */
class TextHeaderViewHolder(itemView: View, val cta: TextView, private val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCTAClicked(item: TextHeaderItem)
    }

    fun bind(item: TextHeaderItem) {
        cta.text = item.ctaText
        cta.setOnClickListener(MultiActionClickListener(22, listener, item))
    }
}
