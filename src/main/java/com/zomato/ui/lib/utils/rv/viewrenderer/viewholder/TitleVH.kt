package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition

/** A section title row with its "see all" link, hidden while the section says so. */
class TitleVH(val root: ViewGroup) : RecyclerView.ViewHolder(root) {

    val title = TextView(root.context)
    val seeAllTV = TextView(root.context)
    /** Animates the link showing or hiding. */
    val transition: Transition = AutoTransition()

    init {
        root.addView(title)
        root.addView(seeAllTV)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = TitleVH(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
