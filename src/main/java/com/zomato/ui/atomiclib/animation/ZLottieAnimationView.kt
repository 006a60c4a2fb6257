package com.zomato.ui.atomiclib.animation

import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.data.image.AnimationData
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The design system's lottie view.
 */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Plays the animation at [data]'s url once laid out, repeating as it says; a failed load leaves the view empty. */
    fun setAnimationUrl(data: AnimationData?) {
        val url = data?.url ?: return
        setFailureListener { }
        repeatCount = if (data.repeat == true) (data.repeatCount ?: LottieDrawable.INFINITE) else 0
        setAnimationFromUrl(url)
        post(androidx.camera.camera2.internal.SwitchRunnable2(this, 16))
    }

    /** Back on screen with an animation loaded, it plays again once laid out. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition != null) post(androidx.camera.camera2.internal.m(this, 16))
    }
}
