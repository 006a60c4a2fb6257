package com.application.zomato.npsreview.view

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33

/** Touch listener whose action on [target] is chosen by [kind]; it never consumes the event. */
class SwitchingTouchListener(val target: Any?, val kind: Int) : View.OnTouchListener {
    /**
     * Every branch returns false, so the touched view still gets the event for its own scrolling
     * and clicks.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                // Runs on every touch, not just the first.
                ActivityHelper.hideKeyboard((target as NpsReviewPageItemsFragment).activity)
                false
            }
            1 -> {
                val recyclerView = target as RecyclerView
                // Swap in a default item animator once, on the first touch
                if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                    recyclerView.itemAnimator?.endAnimations()
                    recyclerView.itemAnimator = DefaultItemAnimator()
                    // Unregistering here means later touches never reach this check, so the swap
                    // cannot repeat.
                    recyclerView.setOnTouchListener(null)
                }
                false
            }
            else -> {
                (target as ZV3ImageTextSnippetType33).stopAutoScroll()
                false
            }
        }
    }
}
