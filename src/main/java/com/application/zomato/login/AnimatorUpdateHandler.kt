/*
 * Passes each frame of a ValueAnimator to one property of a target object. handlerType decides
 * both the type the target is cast to and the property that takes the animated value. The cast
 * runs on every frame, so the caller must pair the two correctly, or the first update throws
 * ClassCastException. Types 0, 3 and the fallback read an Int, and types 1 and 2 read a Float.
 */
package com.application.zomato.login

import android.animation.ValueAnimator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

class AnimatorUpdateHandler(val target : Any?, val handlerType : Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Values 0 to 4 each have their own branch, and any other value, negatives included, falls
        // to the overflow indicator branch.
        when(handlerType) {
            0 -> {
                (target as ZomatoActivity)
                // Only the top padding follows the animation; left, right and bottom are read back
                // and kept.
                target.viewBinding.contentContainer.setPadding(target.viewBinding.contentContainer.paddingLeft, valueAnimator.animatedValue as Int, target.viewBinding.contentContainer.paddingRight, target.viewBinding.contentContainer.paddingBottom)
            }
            1 -> {
                (target as ShowcaseActivity)

                target.animatedView?.scaleX = valueAnimator.animatedValue as Float
                target.animatedView?.scaleY = valueAnimator.animatedValue as Float
            }
            2 -> {
                (target as MenuFragment)

                val temp = valueAnimator.animatedValue as Float
                val params: ConstraintLayout.LayoutParams? = target.getAnimatedView()?.layoutParams as? ConstraintLayout.LayoutParams
                params?.horizontalBias = temp
                // Assigning layoutParams back is what makes the view lay out again with the new
                // bias, because changing the field alone does not request a layout.
                target.getAnimatedView()?.layoutParams = params
            }
            3 -> {
                (target as AeroBarData)

                target.setCurrentProgress(valueAnimator.animatedValue as Int)
            }
            4 -> {
                (target as View?)

                // Only a Float value is applied; anything else leaves the alpha untouched
                (valueAnimator.animatedValue as? Float)?.let { target?.alpha = it }
            }
            else -> {
                (target as ViewPager2OverflowIndicator)

                target.animatedOffset = valueAnimator.animatedValue as Int
                // invalidate redraws the indicator with the new offset.
                target.invalidate()

            }
        }

    }
}
