/*
 * Renders FabListDataV2 header rows. Each new holder gets an empty ConstraintLayout itemWidth
 * wide, and a FabSnippet that builds its views and binds data. Taps on sub rows reach the shared
 * clickHandler.
 */
package com.library.zomato.ordering.fab

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The floating menu's section header rows, each shown by a FabSnippet. */
class SectionHeaderViewHolder(
    private val clickHandler: FabClickHandler,
    private val itemWidth: Int,
    private val itemSpacing: Int,
) : BaseViewRenderer<MenuFab.FabListDataV2>(MenuFab.FabListDataV2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ConstraintLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The FabSnippet is the holder's binder, so each holder keeps its own title and sub list
        // views.
        return BaseViewHolder(view, FabSnippet(view, clickHandler, itemWidth, itemSpacing))
    }
}
