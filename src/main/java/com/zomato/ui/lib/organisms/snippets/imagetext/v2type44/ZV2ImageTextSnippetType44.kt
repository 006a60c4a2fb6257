package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.camera2.internal.c0
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * An image-text snippet whose container can switch colour: the animator counts from
 * [animationStartValue] down to 0 while the background moves from the start to the end colour.
 */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SnippetDataBinder<ZV2ImageTextSnippetDataType44> {

    var colorAnimator: ValueAnimator? = null
    val animationStartValue = 100
    private var startColor: Int? = null
    private var endColor: Int? = null

    override fun setData(data: ZV2ImageTextSnippetDataType44?) {
        val animationData = data?.containerAnimationData ?: return
        post(c0(7, this, animationData))
    }

    /** Stops a running switch and clears the container's colour. */
    fun resetColorSwitch() {
        colorAnimator?.cancel()
        colorAnimator = null
        startColor = null
        endColor = null
        background = null
    }

    /** Takes the switch's colours and shows the start colour. */
    fun setupColorSwitch(data: ColorSwitchData) {
        startColor = AtomicViewUtils.getColorFromData(context, data.startColor)
        endColor = AtomicViewUtils.getColorFromData(context, data.endColor)
        startColor?.let { setBackgroundColor(it) }
    }

    /** Shows the colour at [value], counted down from [animationStartValue] (start colour) to 0 (end colour). */
    fun updateColorSwitch(value: Int) {
        val from = startColor ?: return
        val to = endColor ?: return
        val fraction = 1f - value.toFloat() / animationStartValue
        setBackgroundColor(ArgbEvaluator().evaluate(fraction, from, to) as Int)
    }
}
