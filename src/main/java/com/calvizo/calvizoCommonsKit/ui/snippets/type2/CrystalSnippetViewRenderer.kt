/*
 * Renders CrystalSnippetDataType2 items in a RecyclerView. The base renderer receives the data
 * class and span count. createViewHolder builds a CrystalSnippetViewType2 that shares this
 * renderer's interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetViewRenderer(
    val interaction: CrystalSnippetInteraction,
    spanCount: Int = 1
): BaseViewRenderer<CrystalSnippetDataType2>(
    CrystalSnippetDataType2::class.java,
    spanCount,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetViewType2(
            context = parent.context,
            interaction = interaction,
        ).apply {
            // Full width with wrap-content height, so each snippet fills its row and sizes itself
            // to its content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return BaseViewHolder(view, view)
    }
}
