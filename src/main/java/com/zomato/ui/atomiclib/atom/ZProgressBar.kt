/*
 * Paints a progress bar's filled part with a left-to-right gradient built from design-system
 * colour data.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The design system's progress spinner.
 */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {

    /** Fills the bar's progress with a left-to-right gradient of [colors]; colours that don't resolve are skipped. */
    fun setGradientColor(colors: List<ColorData?>) {
        val resolved = colors.mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
        // With no colour resolved, the current drawable stays.
        if (resolved.isEmpty()) return
        // A gradient needs two colours, so a lone colour is doubled into a flat fill: [red]
        // becomes [red, red].
        val ints = if (resolved.size == 1) intArrayOf(resolved[0], resolved[0]) else resolved.toIntArray()
        // ProgressBar sets the clip's level from progress, so the full-width gradient is uncovered
        // from the start edge.
        progressDrawable = ClipDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ints), Gravity.START, ClipDrawable.HORIZONTAL)
    }
}
