/*
 * Paints a solid rectangle behind each attached row of a RecyclerView, in the colour the
 * DataProvider gives for its adapter position, and skips rows that get null. The provider is fixed
 * at construction, and one Paint is reused for every row.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemInterface
import com.zomato.ui.lib.data.SnippetStyleData

/** Paints each snippet's background in the colour its [DataProvider] gives. */
open class SnippetHelper(val dataProvider: DataProvider) : RecyclerView.ItemDecoration() {

    class ConfigData

    /** Per-position data of a list's snippets; null leaves the default. */
    interface DataProvider {
        /**
         * Of these methods, onDraw reads only getBackgroundColorAt.
         */
        fun getConfigData(): ConfigData?
        fun getBackgroundColorAt(position: Int): Int?
        fun getFloatEnd(position: Int): Float?
        fun getFloatStart(position: Int): Float?
        fun getRvItem(position: Int): RvItemInterface?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getStyleData(position: Int): SnippetStyleData?
        fun getFloatValue(position: Int): Float?
        fun getBooleanValue(position: Int): Boolean?
        fun getIntValue(position: Int): Int?
        fun getStringValue(position: Int): String?
    }

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The elvis runs continue before the assignment, so a null colour skips the row and
            // leaves the paint unchanged.
            paint.color = dataProvider.getBackgroundColorAt(parent.getChildAdapterPosition(child)) ?: continue
            // The rectangle covers the child's own bounds, not any item offsets around it.
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
