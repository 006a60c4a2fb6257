package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A text view bound once from server text. */
open class StaticTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs)

/** Shows the text, or hides the view when there is none. */
fun StaticTextView.setData(data: TextData?) = AtomicViewUtils.setTextData(this, ZTextData.create(22, data))
