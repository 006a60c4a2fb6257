package com.zomato.ui.lib.organisms.snippets.form.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** A form row; tapping it opens the form through [interaction]. */
class FormType1ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    /** The form's row: its title. */
    class Data(val title: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Interaction {
        fun onFormClicked(position: Int)
    }

    fun onFormClicked() {
        interaction?.onFormClicked(adapterPosition)
    }

    init {
        itemView.setOnClickListener(MultiActionClickListener(this, 28))
    }
}
