package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A text snippet row; a tap reports the text view and the row's current data to [interaction]. */
class TextSnippetViewHolder(val textView: ZTextView, val interaction: Interaction?) : RecyclerView.ViewHolder(textView) {

    interface Interaction {
        fun onTextClicked(view: ZTextView, data: TextData?)
    }

    var currentData: TextData? = null
        private set

    init {
        textView.setOnClickListener(SnippetClickListener(15, this, textView))
    }

    fun bind(data: TextData?) {
        currentData = data
        AtomicViewUtils.setTextData(textView, data)
    }

    /** The row: its text. */
    class Data(val text: TextData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
}
