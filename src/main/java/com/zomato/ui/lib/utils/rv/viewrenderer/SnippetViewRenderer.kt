package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Makes a row with [make] for each item of [type] and shows the item in it with [bind]. */
class SnippetViewRenderer<T : UniversalRvData, H : RecyclerView.ViewHolder>(
    type: Class<T>,
    private val make: (ViewGroup) -> H,
    private val bind: (H, T) -> Unit,
) : BaseViewRenderer<T>(type) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = make(parent)

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: T, holder: RecyclerView.ViewHolder) = bind(holder as H, item)
}

/** A row that is one snippet view. */
class SnippetHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
