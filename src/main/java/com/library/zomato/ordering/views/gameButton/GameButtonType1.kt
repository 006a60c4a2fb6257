package com.library.zomato.ordering.views.gameButton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The billboard's animated game button. */
open class GameButtonType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
