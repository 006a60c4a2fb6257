package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.login.ClickDispatcher
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The write-review page's tags; a tapped tag goes to [tagClickListener]. */
class ClickableTagsLayout(context: Context) : LinearLayout(context) {

    interface TagClickListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }

    var tagClickListener: TagClickListener? = null

    fun setTags(tags: List<ReviewTagItemData>) {
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setOnClickListener(ClickDispatcher(11, this@ClickableTagsLayout, tag))
            })
        }
    }
}
