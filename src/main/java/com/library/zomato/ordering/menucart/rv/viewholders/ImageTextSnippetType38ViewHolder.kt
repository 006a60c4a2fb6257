package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.s
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** A dish row whose description fills the lines its container has room for, at most [maxLines]. */
class ImageTextSnippetType38ViewHolder(val descContainer: FrameLayout, val maxLines: Int = 3) : RecyclerView.ViewHolder(descContainer) {

    val dishDesc = ZTextView(descContainer.context).also { descContainer.addView(it) }

    /** The description is cut to the container once it is laid out. */
    fun bind(data: ImageTextSnippetDataType38) {
        descContainer.post(s(6, this, data))
    }
}
