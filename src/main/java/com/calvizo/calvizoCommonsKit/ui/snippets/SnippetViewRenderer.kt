package com.calvizo.calvizoCommonsKit.ui.snippets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Creates the rows of [type] as the full-width snippet views that [make] builds; each view binds its own item. */
class SnippetViewRenderer<T : UniversalRvData, V>(type: Class<T>, private val make: (Context) -> V) : BaseViewRenderer<T>(type)
        where V : View, V : SnippetDataBinder<T> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = make(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
