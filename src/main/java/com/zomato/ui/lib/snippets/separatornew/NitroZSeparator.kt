package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A thin separator line. */
open class NitroZSeparator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
