package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A dropdown: a tap on its header opens its options. */
class DropdownSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val header = View(context)
    val options = LinearLayout(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(header)
        addView(options)
        header.setOnClickListener(ButtonClickListener(this, 2))
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        options.visibility = if (expanded) VISIBLE else GONE
    }
}
