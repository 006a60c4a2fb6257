/*
 * A plain view drawn as a divider; its only colour is a solid background fill, set through
 * setSeparatorColor.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A thin divider line.
 */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun setSeparatorColor(color: Int) = setBackgroundColor(color)
}
