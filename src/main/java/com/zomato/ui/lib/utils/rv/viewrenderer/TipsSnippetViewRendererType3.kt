package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3

/** Renders the tips row with a custom tip input; its reset tap goes to [listener]. */
class TipsSnippetViewRendererType3(private val listener: TipsSnippetType3.Listener? = null) : BaseViewRenderer<TipsSnippetDataType3>(TipsSnippetDataType3::class.java) {
    /** A partial rebind: with [resetCustomTip] the custom tip entered is cleared. */
    data class UpdatePayload(val resetCustomTip: Boolean)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SnippetHolder(TipsSnippetType3(parent.context, listener = listener))

    override fun bindView(item: TipsSnippetDataType3, holder: RecyclerView.ViewHolder) {
        ((holder as SnippetHolder<*>).view as TipsSnippetType3).item = item
    }
}
