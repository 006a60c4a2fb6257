package com.library.zomato.ordering.views

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZCheckBox

/** A strip of images with a check box; a tap anywhere on the strip ticks the box. */
class ZCheckableStripWithMultipleImages(context: Context) : LinearLayout(context) {

    val checkBox = ZCheckBox(context).also { addView(it) }
    var clickView: android.view.View? = checkBox

    init {
        setOnClickListener(MultiTargetClickListener(this, 13))
    }
}
