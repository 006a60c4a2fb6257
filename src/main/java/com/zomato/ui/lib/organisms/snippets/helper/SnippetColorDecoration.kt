package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Paints behind each row the colour [provider] gives for it, else [color]. */
class SnippetColorDecoration(val provider: ColorProvider, val color: Int, val context: Context?) : RecyclerView.ItemDecoration() {

    /** Gives the background colour of the row at a position, or null for the default. */
    interface ColorProvider {
        fun getBgColor(position: Int): Int?
    }

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getBgColor(position) ?: color
            c.drawRect(0f, child.top.toFloat(), parent.width.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
