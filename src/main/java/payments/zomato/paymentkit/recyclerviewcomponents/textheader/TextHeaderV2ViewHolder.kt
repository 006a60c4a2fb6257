package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher

/** A payment page's section header row; a tap goes to the [Interaction]. */
class TextHeaderV2ViewHolder(val title: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(title) {

    interface Interaction {
        fun onTextHeaderClicked(data: TextHeaderV2)
    }

    fun bind(data: TextHeaderV2) {
        title.text = data.title
        title.setOnClickListener(ClickDispatcher(18, interaction, data))
    }
}
