package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener

/** Shows a [MultiLineTextSnippetDataType6]; a tap on its end icon expands or collapses the middle text. */
class MultiLineTextSnippetType6(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val midTextView = TextView(context)
    val endIconView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView); addView(midTextView); addView(endIconView)
    }

    /** Draws [data]: the middle text shows in full when expanded, else in one line. */
    fun updateView(data: MultiLineTextSnippetDataType6?, refresh: Boolean) {
        titleView.text = data?.title
        midTextView.text = data?.midContainer?.text
        midTextView.maxLines = if (data?.midContainer?.isExpanded == 1) Int.MAX_VALUE else 1
        if (refresh) midTextView.requestLayout()
        endIconView.setOnClickListener(if (data != null) DispatchClickListener(12, data, this) else null)
    }
}
