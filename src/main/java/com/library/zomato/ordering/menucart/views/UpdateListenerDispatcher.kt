package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/** Applies an animator's int value to [target], by [kind]: 1 a bottom sheet's peek height, 4 a type 44 snippet's colour switch. */
class UpdateListenerDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (kind) {
            1 -> (target as BottomSheetBehavior<*>).setPeekHeight(value)
            4 -> (target as ZV2ImageTextSnippetType44).updateColorSwitch(value)
        }
    }
}
