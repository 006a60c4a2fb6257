package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The design system's round image. */
open class ZCircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZRoundedImageView(context, attrs)
