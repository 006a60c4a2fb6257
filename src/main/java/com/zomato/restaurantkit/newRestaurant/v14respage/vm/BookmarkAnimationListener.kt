/*
 * Swaps the bookmark icon and its animation view: the icon hides while the animation runs, then
 * the animation view hides and the icon shows.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the bookmark icon again once the bookmark animation has played. */
class BookmarkAnimationListener(private val icon: View, private val animationView: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        icon.visibility = View.INVISIBLE
    }

    /**
     * Animator also calls this after a cancel, so the icon comes back either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
    }
}
