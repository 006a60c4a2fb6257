package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

fun TextView.setIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)

fun TextView.setTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun TextView.setTextDataItem(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun ImageView.loadImage(data: ImageData?) = AtomicViewUtils.loadImage(this, data)

fun ImageView.setImageData(data: ImageData?) = AtomicViewUtils.setImageData(this, data)

/** Sets the given margins in px; a null side keeps its margin. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}
