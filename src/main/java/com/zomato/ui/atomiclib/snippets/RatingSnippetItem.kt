package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.RatingData

/** A row of star ratings (one [ZMenuRating] each); hidden when it has none to show. */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Shows the ratings of [list], each in the size preset [size]. */
    fun setData(size: String, list: List<RatingData>) {
        removeAllViews()
        list.forEach { data ->
            addView(ZMenuRating(context).apply {
                setRatingData(RatingData(data.value, data.tagColorData, data.tagSize ?: size, data.tagText, data.subtitle, data.shouldUnderline))
            })
        }
    }

    /** Shows [data]'s rating, or hides the row when there is none. */
    fun setRatingSnippetItemWithVisibility(data: RatingData?) {
        visibility = if (data == null) GONE else VISIBLE
        data ?: return
        setData(data.tagSize ?: RATING_DIMEN_TYPES.DEFAULT, listOf(data))
    }
}
