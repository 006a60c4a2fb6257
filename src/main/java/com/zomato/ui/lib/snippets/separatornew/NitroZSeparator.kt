package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A thin separator line. */
open class NitroZSeparator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The separator's style type (0: a plain line). */
    var separatorType: Int = 0
        private set

    fun setZSeparatorType(type: Int) {
        separatorType = type
    }

    fun setSeparatorColor(color: Int) = setBackgroundColor(color)
}
