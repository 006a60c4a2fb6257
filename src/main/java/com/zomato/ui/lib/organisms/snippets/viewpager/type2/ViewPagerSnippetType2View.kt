package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** A pager snippet whose page shrinks a little while touched and grows back after. */
class ViewPagerSnippetType2View(context: Context) : FrameLayout(context) {

    var scalingView: View? = View(context).also { addView(it) }

    /** The touch ended: the page grows back once this frame is drawn. */
    init {
        setOnTouchListener { _, event ->
            if (event.actionMasked == android.view.MotionEvent.ACTION_UP || event.actionMasked == android.view.MotionEvent.ACTION_CANCEL) onTouchReleased()
            event.actionMasked == android.view.MotionEvent.ACTION_DOWN
        }
    }

    fun onTouchReleased() {
        post(CartActionRunnable(this, 15))
    }
}
