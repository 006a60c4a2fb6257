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

/** [views] one after another in a vertical LinearLayout; [fill] takes the rest of its height. A view with its own size keeps it. */
fun column(vararg views: View, fill: View? = null) = android.widget.LinearLayout(views[0].context).apply {
    orientation = android.widget.LinearLayout.VERTICAL
    for (v in views) if (v.layoutParams != null) addView(v) else addView(v, android.widget.LinearLayout.LayoutParams(-1, if (v === fill) 0 else -2, if (v === fill) 1f else 0f))
}

/** [views] side by side in a horizontal LinearLayout, sharing its width. */
fun row(vararg views: View) = android.widget.LinearLayout(views[0].context).apply { for (v in views) addView(v, android.widget.LinearLayout.LayoutParams(0, -2, 1f)) }

/** A bare tapped view shows the placeholder art [res], and keeps the art's size in any parent (in a FrameLayout, at [gravity]). */
fun View.artSized(res: Int, gravity: Int = -1): android.widget.FrameLayout.LayoutParams {
    setBackgroundResource(res)
    return android.widget.FrameLayout.LayoutParams(background.intrinsicWidth, background.intrinsicHeight, gravity).also { layoutParams = it }
}
