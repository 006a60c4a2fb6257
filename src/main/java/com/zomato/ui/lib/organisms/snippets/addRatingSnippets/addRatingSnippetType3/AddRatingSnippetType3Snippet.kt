package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.data.IconData

/** A list of rating rows that a tap on its icon expands to all rows or collapses to none. */
class AddRatingSnippetType3Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: AddRatingSnippetDataType3? = null
    val iconView = TextView(context)

    /** How many of the data's rows show. */
    var visibleItems = 0
        private set

    init {
        orientation = VERTICAL
        addView(iconView)
        iconView.setOnClickListener(ButtonClickListener(this, 1))
    }

    fun updateVisibleItems(data: AddRatingSnippetDataType3?, count: Int) {
        visibleItems = count.coerceAtMost(data?.items?.size ?: 0)
    }
}

/** The rows, whether they are all shown, and the icons for each state. */
class AddRatingSnippetDataType3(
    val items: List<String>? = null,
    var isExpanded: Boolean? = null,
    val collapsedIcon: IconData? = null,
    val expandIcon: IconData? = null,
) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
