package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The full-page overlay that shows loading, error and retry states over a screen. */
open class NitroOverlay<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
