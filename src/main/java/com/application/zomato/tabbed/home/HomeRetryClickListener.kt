package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface

/** A no-content page's retry; [kind] 0 is the home's: the home loads again. */
class HomeRetryClickListener(val target: Any, val kind: Int) : AtomicDataInterface {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HomeActivity).refreshHome()
        }
    }
}
