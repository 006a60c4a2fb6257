package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** An image snippet with a timer; when its timer ends it shows itself pressed, as a prompt to tap. */
class ImageTimerSnippetType1View(context: Context) : FrameLayout(context) {
    fun onTimerFinished() {
        post(CartActionRunnable(this, 13))
    }
}
