package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The assisted-buying pill's views and sizes: the plan icon in its round [iconContainer], the
 * [descriptionView] that widens to [expandedWidth], the check box, "new" text and booster that fade
 * in, and the free-delivery icon with its tick. [animatorSet] is the animation playing now.
 */
class AssistedBuyingHelper(val container: LinearLayout, val data: AssistedBuyingData?) {
    private val context = container.context
    val iconView = TextView(context)
    val iconContainer = View(context).apply { background = GradientDrawable().apply { alpha = 0 } }
    val descriptionView = TextView(context).apply { alpha = 0f }
    val checkbox = View(context).apply { alpha = 0f }
    val newText = TextView(context).apply { alpha = 0f }
    val booster = View(context).apply { alpha = 0f }
    val freeDeliveryIcon = View(context).apply { alpha = 0f }
    val freeDeliveryIconTick = View(context).apply { alpha = 0f }

    private val density = context.resources.displayMetrics.density
    val iconSize = (36 * density).toInt()
    val iconContainerSize = (48 * density).toInt()
    val expandedWidth = (200 * density).toInt()
    val horizontalOffset = 8 * density

    var animatorSet: AnimatorSet? = null

    /** True while the pill is expanded. */
    var isExpanded = false

    init {
        container.background = GradientDrawable()
        for (view in listOf(iconContainer, iconView, descriptionView, checkbox, newText, booster, freeDeliveryIcon, freeDeliveryIconTick)) {
            container.addView(view)
        }
        container.visibility = View.INVISIBLE
    }

    fun createBoosterInAnimator(): ObjectAnimator = ObjectAnimator.ofFloat(booster, "alpha", 0f, 1f)

    fun createCheckboxInAnimator(): ObjectAnimator = ObjectAnimator.ofFloat(checkbox, "alpha", 0f, 1f)

    fun createNewTextInAnimator(): ObjectAnimator = ObjectAnimator.ofFloat(newText, "alpha", 0f, 1f)
}
