/*
 * Builds a section header row in code inside the given ConstraintLayout: a title, with a vertical
 * list of sub-section texts under it, both itemWidth wide. setData refills the sub list on every
 * bind and sets its visibility from the data. onFabClicked and handleFabClick change only that
 * visibility, so their effect lasts until the next bind.
 */
package com.library.zomato.ordering.fab

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * A section header of the floating menu: its title, then the sub sections while it is expanded.
 * A tap on a sub section goes to [clickHandler].
 */
class FabSnippet(
    val snippetView: ConstraintLayout,
    private val clickHandler: FabClickHandler,
    private val itemWidth: Int,
    private val itemSpacing: Int,
) : SnippetDataBinder<MenuFab.FabListDataV2> {

    /**
     * Both views get generated ids because the constraints in init refer to the title by its id.
     */
    private val title = ZTextView(snippetView.context).apply { id = View.generateViewId() }
    private val subList = android.widget.LinearLayout(snippetView.context).apply {
        id = View.generateViewId()
        orientation = android.widget.LinearLayout.VERTICAL
    }

    init {
        snippetView.addView(title, ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        })
        snippetView.addView(subList, ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // This constraint needs title.id to be set already; without it the sub list would not
            // sit under the title.
            topToBottom = title.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        })
        title.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        title.setOnClickListener(GenericFormClickListener(this, 11))
    }

    /** A tap on the header opens or closes its sub sections. */
    fun onFabClicked() {
        // Only the view is flipped, not the data's expanded flag, so the next setData puts back
        // the bound state.
        subList.visibility = if (subList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Closes the sub sections. */
    fun handleFabClick() {
        subList.visibility = View.GONE
    }

    override fun setData(data: MenuFab.FabListDataV2?) {
        // A null bind keeps the previous title and sub rows.
        data ?: return
        title.text = data.title
        // The row is recycled, so old sub rows are removed first; otherwise rows of an earlier
        // section would pile up.
        subList.removeAllViews()
        // The list shows only when both flags are true. For example, expanded true with
        // showSubList false stays hidden.
        subList.visibility = if (data.expanded && data.showSubList) View.VISIBLE else View.GONE
        data.subListItem?.forEachIndexed { index, item ->
            subList.addView(ZTextView(snippetView.context).apply {
                text = item.title
                setTypeface(null, if (item.isHighlighted) Typeface.BOLD else Typeface.NORMAL)
                // Sub rows get twice the start indent. With spacing 16, padding is 32, 8, 16, 8.
                setPadding(2 * itemSpacing, itemSpacing / 2, itemSpacing, itemSpacing / 2)
                // index is the position inside this header's sub list, not the adapter position.
                setOnClickListener { clickHandler.onItemClicked(item, index) }
            })
        }
    }
}
