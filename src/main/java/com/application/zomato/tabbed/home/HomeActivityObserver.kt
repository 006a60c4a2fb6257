package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

/** The home screen's merged observer (target, kind); kind 1 shows the gold toggle's new state. */
class HomeActivityObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as HomeActivity
                activity.goldToggle?.setChecked(value as? Boolean ?: false)
            }
        }
    }
}
