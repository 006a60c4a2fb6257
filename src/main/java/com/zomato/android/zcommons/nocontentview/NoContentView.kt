package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The page shown in place of a list that has nothing to show. */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun setVisible(view: NoContentView?, visible: Boolean) {
            view?.visibility = if (visible) VISIBLE else GONE
        }
    }
}
