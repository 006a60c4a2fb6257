/*
 * Paints a solid rectangle behind each attached row of a RecyclerView, in a colour looked up by
 * adapter position. A StyleProvider comes through the primary constructor, and a
 * DecorationProvider through the secondary constructor or the public property. onDraw asks the
 * StyleProvider first and falls back to the DecorationProvider only when that gives null. A row
 * for which both give null gets nothing drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.data.SnippetDecorationData

/** Paints each snippet's background in the colour its [StyleProvider] gives. */
open class SnippetDecorationHelper(val styleProvider: StyleProvider?) : RecyclerView.ItemDecoration() {

    /** The style source of lists that are styled per position through a [DecorationProvider]. */
    var decorationProvider: DecorationProvider? = null

    /**
     * The cast types the null as StyleProvider? so the call resolves to the primary constructor,
     * which leaves the DecorationProvider as the only colour source.
     */
    constructor(decorationProvider: DecorationProvider) : this(null as StyleProvider?) {
        this.decorationProvider = decorationProvider
    }

    class DefaultConfig

    class DecorationConfig

    /** Per-position decoration of a list's snippets; null leaves the helper's default. */
    interface DecorationProvider {
        /**
         * Of these methods, onDraw reads only getBgColor, and only when the StyleProvider gives no
         * colour.
         */
        fun getDecorationData(position: Int): SnippetDecorationData?
        fun getTopSpacing(position: Int): Float?
        fun shouldApplyDecoration(position: Int): Boolean?
        fun getDecorationId(position: Int): String?
        fun getBorderColor(position: Int): Int?
        fun getSpacingConfiguration(position: Int): SpacingConfiguration?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getDecorationConfig(): DecorationConfig?
        fun getBottomSpacing(position: Int): Float?
        fun getCornerRadius(position: Int): Float?
        fun getBgColor(position: Int): Int?
    }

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

    /**
     * Reused for every row; only its colour changes, so its other settings stay at their defaults.
     */
    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Example: if the StyleProvider gives null for position 3 and the DecorationProvider
            // gives a colour, that colour is used; if both give null, the row is skipped.
            val color = (styleProvider?.getBgColor(position) ?: decorationProvider?.getBgColor(position)) ?: continue
            paint.color = color
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
