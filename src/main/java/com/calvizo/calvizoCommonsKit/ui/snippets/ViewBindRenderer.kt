package com.calvizo.calvizoCommonsKit.ui.snippets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Creates the rows of [type] as the views that [make] builds, [span] columns wide; [bind] shows an item on its view. */
class ViewBindRenderer<T : UniversalRvData, V : View>(
    type: Class<T>,
    span: Int = 1,
    private val make: (Context) -> V,
    private val bind: (V, T) -> Unit,
) : BaseViewRenderer<T>(type, span) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = make(parent.context)
        if (view.layoutParams == null) view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: T, holder: RecyclerView.ViewHolder) = bind(holder.itemView as V, item)
}
