package com.zomato.ui.android.internal.listeners

import android.view.View

/** A click listener that runs [callback]'s action [delayMs] ms after the tap. */
class DelayedActionListener(val callback: ActionCallback?, private val delayMs: Long) : View.OnClickListener {

    fun interface ActionCallback {
        fun onAction()
    }

    override fun onClick(v: View) {
        v.postDelayed(androidx.camera.core.z0(9, this, null), delayMs)
    }
}
