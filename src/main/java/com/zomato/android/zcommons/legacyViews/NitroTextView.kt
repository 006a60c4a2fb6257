package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** The legacy screens' text view. */
open class NitroTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs)
