/*
 * Renders the floating menu's plain FabListData rows as a single text view built in code. Each
 * view is itemWidth wide, with itemSpacing padding at the sides and half of it at top and bottom.
 * Binding sets the title, makes it bold while highlighted, and sets a listener that passes the row
 * and its adapter position to the shared FabClickHandler.
 */
package com.library.zomato.ordering.fab

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The floating menu's section rows: the title, bold while highlighted; a tap jumps to the section. */
class ImageTextSnippetBinder(
    private val clickHandler: FabClickHandler,
    private val itemWidth: Int,
    private val itemSpacing: Int,
) : BaseViewRenderer<MenuFab.FabListData>(MenuFab.FabListData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(itemSpacing, itemSpacing / 2, itemSpacing, itemSpacing / 2)
        }
        // lateinit lets the binder's click listener refer to the holder before it is assigned;
        // clicks only arrive after assignment.
        lateinit var holder: BaseViewHolder<MenuFab.FabListData>
        holder = BaseViewHolder(view, object : SnippetDataBinder<MenuFab.FabListData> {
            override fun setData(data: MenuFab.FabListData?) {
                data ?: return
                view.text = data.title
                view.setTypeface(null, if (data.isHighlighted) Typeface.BOLD else Typeface.NORMAL)
                // The position is read at click time, so it follows moves made after binding. It
                // is RecyclerView.NO_POSITION (-1) if the row was removed.
                view.setOnClickListener { clickHandler.onItemClicked(data, holder.bindingAdapterPosition) }
            }
        })
        return holder
    }
}
