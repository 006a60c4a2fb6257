package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A text row; a tap reports the text view and the row's data to [listener]. */
class ZTextViewHolder(val textView: ZTextView, val listener: Listener?) : RecyclerView.ViewHolder(textView) {

    interface Listener {
        fun onTextClicked(view: ZTextView, data: TextData?)
    }

    var data: TextData? = null
        private set

    fun bind(data: TextData?) {
        this.data = data
        AtomicViewUtils.setTextData(textView, data)
        textView.setOnClickListener(ClickActionListener(14, this, textView))
    }

    /** The row: its text. */
    class Data(val text: TextData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
}
