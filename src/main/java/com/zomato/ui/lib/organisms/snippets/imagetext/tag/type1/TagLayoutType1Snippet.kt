package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tags; a tap on a tag is tracked and goes to [listener]. */
class TagLayoutType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : LinearLayout(context, attrs) {

    interface Listener {
        fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1)
    }

    /** The row: its tags. */
    class Data(val tags: List<TagLayoutItemDataType1>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun setTags(tags: List<TagLayoutItemDataType1>) {
        removeAllViews()
        tags.forEach { tag -> addView(TextView(context).apply { text = tag.text; setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(18, tag, this@TagLayoutType1Snippet)) }) }
    }
}
