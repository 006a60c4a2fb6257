package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An icon-font glyph bound once from server data. */
open class StaticIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZIconFontTextView(context, attrs)

/** Shows the glyph, or hides the view when there is none. */
fun StaticIconView.setIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)
