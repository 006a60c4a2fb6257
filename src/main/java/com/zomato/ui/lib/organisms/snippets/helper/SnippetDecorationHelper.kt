package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.lib.data.DecorationData

/** Paints each snippet's background in the colour its [StyleProvider] gives. */
open class SnippetDecorationHelper(val styleProvider: StyleProvider) : RecyclerView.ItemDecoration() {

    class DefaultConfig

    /** Per-position style of a list's snippets; null leaves the default. */
    interface StyleProvider {
        fun getBgColor(position: Int): Int?
        fun getDefaultConfig(): DefaultConfig?
        fun getEndSpacing(position: Int): Float?
        fun getStartSpacing(position: Int): Float?
        fun getTopSpacing(position: Int): Float?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getStrokeColor(position: Int): Int?
        fun getDecorationData(position: Int): DecorationData?
        fun getDecorationType(position: Int): String?
        fun getSpacingConfig(position: Int): ItemSpacingConfig?
        fun shouldDecorate(position: Int): Boolean?
    }

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val color = styleProvider.getBgColor(parent.getChildAdapterPosition(child)) ?: continue
            paint.color = color
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
