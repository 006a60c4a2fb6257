package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** A text view whose long text is cut with a "read more". */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZTextView(context, attrs)
