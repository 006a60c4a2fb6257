/*
 * When the progress animation ends, runs the item's finish callback, then posts a runnable built
 * from the owner to run 100 ms later.
 */
package com.zomato.android.zcommons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.app.j_2

class DineActionAnimatorListener(
    val data: DineActionProgressData,
    val view: View,
    val owner: DineActionProgressView

) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        data.animFinishLambda()
        view.postDelayed(j_2(owner, 10), 100L)
    }
}
