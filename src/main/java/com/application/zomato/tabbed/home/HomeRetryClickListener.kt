package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface

/** A no-content view's retry shared by several screens; [kind] selects the branch run on [target]. */
class HomeRetryClickListener(val target: Any, val kind: Int) : AtomicDataInterface {
    override fun onClick(v: View?) {
        when (kind) {
            // The home failed to load: it loads again.
            0 -> (target as HomeActivity).getHomeViewModel().reloadHome()
        }
    }
}
