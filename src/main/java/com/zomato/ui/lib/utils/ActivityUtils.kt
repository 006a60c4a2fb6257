package com.zomato.ui.lib.utils

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.camera.camera2.internal.MultiActionRunnable
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ActivityUtils {
    /** A rounded gradient background of the data's colours; [fallbackColor] stands in for colours that do not resolve. */
    @JvmStatic
    fun setGradientBackground(view: View, data: GradientColorData, radius: Int, orientation: GradientDrawable.Orientation, fallbackColor: Int, strokeWidth: Int) {
        val colors = data.colors.orEmpty().map { AtomicViewUtils.getColorFromData(view.context, it) ?: fallbackColor }
            .let { if (it.size < 2) it + List(2 - it.size) { fallbackColor } else it }
        view.background = GradientDrawable(orientation, colors.toIntArray()).apply {
            cornerRadius = radius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, fallbackColor)
        }
    }

    /** A ripple over [view] (in [color], a light grey when 0), pressed and let go on the next frame; [radius] and [mask] are not used. */
    @JvmStatic
    fun showRippleEffect(view: View?, color: Int, radius: Int?, mask: Int) {
        view ?: return
        val ripple = RippleDrawable(ColorStateList.valueOf(if (color != 0) color else 0x33000000), null, null)
        view.foreground = ripple
        ripple.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        view.post(MultiActionRunnable(ripple, 13))
    }

    /** [view] shrinks a little and springs back. */
    @JvmStatic
    fun animateClick(view: View?) {
        view ?: return
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }.start()
    }
}
