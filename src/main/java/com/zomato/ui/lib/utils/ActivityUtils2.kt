package com.zomato.ui.lib.utils

import android.view.View

/** Screen helpers. */
object ActivityUtils2 {
    /** Makes [view] a square of [size] pixels. */
    @JvmStatic
    fun setViewSize(view: View, size: Int) {
        val params = view.layoutParams ?: return
        params.width = size
        params.height = size
        view.layoutParams = params
    }

    /** Shows [view] for state 0 (ready) and hides it for any other state. */
    @JvmStatic
    fun updateViewState(view: View, state: Int) {
        view.visibility = if (state == 0) View.VISIBLE else View.GONE
    }

    /** [activity] while it is alive; null once it is finishing or destroyed. */
    @JvmStatic
    fun resolveActivity(activity: android.app.Activity): android.app.Activity? =
        activity.takeUnless { it.isFinishing || it.isDestroyed }

    /** The activity [context] is, or wraps; null when there is none. */
    @JvmStatic
    fun getActivityFromContext(context: android.content.Context?): android.app.Activity? {
        var c = context
        while (c is android.content.ContextWrapper) {
            if (c is android.app.Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** A gradient of [data]'s colours, left to right, with the corner [radii], as [view]'s background. */
    @JvmStatic
    fun setGradientColorBackground(view: View, data: com.zomato.ui.atomiclib.data.GradientColorData, radii: FloatArray) {
        val colors = data.colors.orEmpty().mapNotNull { com.zomato.ui.atomiclib.utils.AtomicViewUtils.resolveColor(view.context, it) }
        if (colors.isEmpty()) return
        view.background = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
            (if (colors.size == 1) colors + colors else colors).toIntArray(),
        ).apply { cornerRadii = radii }
    }

    /** [view]'s height: measured as laid out, else measured unbounded, else [default]. */
    fun getViewHeight(context: android.content.Context, view: View, default: Int): Int {
        if (view.height > 0) return view.height
        view.measure(View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight.takeIf { it > 0 } ?: default
    }
}
