/*
 * Turns each ZRadioButton6Data row into a ZRadioButton6Snippet that reports to the shared
 * listener; binding keeps the row on its holder and pushes a new Data into the snippet, whose
 * setter redraws it.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Shows [ZRadioButton6Data] rows as type-6 radio options; a picked option goes to [listener]. */
class RadioButtonType6Renderer(private val listener: ZRadioButton6Snippet.Listener?) :
    BaseViewRenderer<ZRadioButton6Data>(ZRadioButton6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RadioButtonType6ViewHolder(ZRadioButton6Snippet(parent.context, listener))

    /**
     * The cast holds because createViewHolder builds every holder this renderer binds.
     */
    override fun bindView(item: ZRadioButton6Data, holder: RecyclerView.ViewHolder) {
        (holder as RadioButtonType6ViewHolder).currentData = item
        holder.snippet.data = ZRadioButton6Snippet.Data(item.id, item.isSelected)
    }
}
