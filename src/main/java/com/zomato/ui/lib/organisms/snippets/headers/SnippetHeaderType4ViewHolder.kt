package com.zomato.ui.lib.organisms.snippets.headers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A section header (type 4); a tap goes to [listener] with the header's data. */
class SnippetHeaderType4ViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    class Data(val title: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Listener {
        fun onHeaderType4Clicked(data: Data?)
    }

    var currentData: Data? = null

    init {
        // Any kind past the listener's own branches reaches the type-4 header.
        itemView.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 29))
    }
}
