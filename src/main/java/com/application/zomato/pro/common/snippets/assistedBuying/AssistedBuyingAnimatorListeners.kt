package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager

/** The intro starts: the pill shows. */
class AssistedBuyingIntroAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.container.visibility = View.VISIBLE
    }
}

/** The replay's fade-in starts: the pill shows. */
class AssistedBuyingFadeInAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.container.visibility = View.VISIBLE
    }
}

/** The pill has expanded. */
class AssistedBuyingExpandAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.isExpanded = true
    }
}

/** The pill has collapsed back to its icon. */
class AssistedBuyingCollapseAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.isExpanded = false
    }
}

/** The collapse's colour change has ended: the pill keeps its collapsed colour, not the expanded one. */
class AssistedBuyingBgColorAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.container.background?.alpha = 0
    }
}

/** The first full play has ended: the content's checksum is kept, so the next visit plays the short replay. */
class AssistedBuyingFirstTimeAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        BasePreferencesManager.putString("zpro_assisted_buying_checksum", helper.data?.checksum)
        helper.animatorSet = null
    }
}

/** The replay has ended. */
class AssistedBuyingRepeatAnimatorListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.animatorSet = null
    }
}

/** Each frame of the widening ([kind] 0): the description takes the animated width. */
class AssistedBuyingWidthUpdateListener(private val helper: AssistedBuyingHelper, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = helper.descriptionView.layoutParams ?: return
        params.width = animation.animatedValue as Int
        helper.descriptionView.layoutParams = params
    }
}

/** Each frame of the colour change ([kind] 0): the icon's round background takes the animated colour. */
class AssistedBuyingBgColorUpdateListener(private val helper: AssistedBuyingHelper, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (helper.iconContainer.background as? GradientDrawable)?.setColor(animation.animatedValue as Int)
    }
}

/** Each frame of the icon colour change ([kind] 0): the icon takes the animated colour. */
class AssistedBuyingIconColorUpdateListener(private val helper: AssistedBuyingHelper, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.iconView.setTextColor(animation.animatedValue as Int)
    }
}
