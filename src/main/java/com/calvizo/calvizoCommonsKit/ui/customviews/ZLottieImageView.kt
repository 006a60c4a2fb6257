/*
 * A LinearLayout that holds both children at once: a rounded image added first and a lottie view
 * after it. The lottie view starts hidden, and setData hides it again and loads the still image.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * An image slot that shows either a still image or a lottie animation.
 */
class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val imageView = ZRoundedImageView(context)
    /**
     * Starts GONE, so until something shows it, only the image takes up space.
     */
    val lottieAnimationView = ZLottieAnimationView(context).apply { visibility = View.GONE }

    /** Shows the still image (the animation stays hidden). */
    fun setData(data: com.zomato.ui.atomiclib.data.image.ZImageData) {
        // Hides the animation in case it was made visible, so that only the still image shows.
        lottieAnimationView.visibility = View.GONE
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(imageView, data.imageData)
    }

    /**
     * Runs after the property initialisers above, so both children already exist when they are
     * added; each is sized by wrap_content.
     */
    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
