package com.library.zomato.ordering.views

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.TaggedClickListener

/** A strip with a check box and tags; a tap anywhere on the strip toggles the box. */
class ZCheckableStripWithTags(context: Context) : LinearLayout(context) {

    val checkableView: CheckBox? = CheckBox(context).also { addView(it) }
    val tagsView = TextView(context).also { addView(it) }

    init {
        setOnClickListener(TaggedClickListener(this, 15))
    }
}
