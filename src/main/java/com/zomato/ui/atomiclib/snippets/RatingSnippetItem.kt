package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row of rating tags, one per item, drawn at the given size. */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setData(size: String, items: List<RatingSnippetItemData?>?) {
        removeAllViews()
        val textSizeSp = when (size) {
            RATING_DIMEN_TYPES.SMALL -> 10f
            RATING_DIMEN_TYPES.SIZE_24, RATING_DIMEN_TYPES.MEDIUM -> 12f
            else -> 14f
        }
        items?.filterNotNull()?.forEach { item ->
            val tag = ZTextView(context)
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            AtomicViewUtils.setTextData(tag, item.title)
            AtomicViewUtils.getColorFromData(context, item.bgColor)?.let { tag.setBackgroundColor(it) }
            addView(tag)
        }
    }
}
