package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The design system's tag: a short label. */
open class ZTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs)
