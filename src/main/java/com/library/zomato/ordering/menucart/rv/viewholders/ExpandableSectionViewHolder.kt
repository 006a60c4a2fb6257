package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener

/** A menu section whose header tap shows or hides the section's rows. */
class ExpandableSectionViewHolder(val rootLinearLayout: LinearLayout, val header: View, val content: View) :
    RecyclerView.ViewHolder(rootLinearLayout) {

    init {
        header.setOnClickListener(DispatchClickListener(5, this, rootLinearLayout))
    }

    /** Shows the section's rows when hidden and hides them when shown. */
    fun toggleSection(root: LinearLayout) {
        content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        root.requestLayout()
    }
}
