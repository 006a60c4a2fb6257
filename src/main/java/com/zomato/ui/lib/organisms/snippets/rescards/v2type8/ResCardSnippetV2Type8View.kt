package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** A restaurant card; a long press shows it pressed once the press is taken. */
class ResCardSnippetV2Type8View(context: Context) : FrameLayout(context) {
    init {
        setOnLongClickListener { post(CartActionRunnable(this, 14)); true }
    }
}
