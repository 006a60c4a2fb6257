package com.zomato.ui.android.internal.listeners

import android.view.View

/** Carries out [action] on the tapped view. */
class ActionClickListener(private val action: ClickAction) : View.OnClickListener {

    /** Something a tap does. */
    interface ClickAction {
        fun perform(view: View)
    }

    override fun onClick(v: View) {
        action.perform(v)
    }
}
