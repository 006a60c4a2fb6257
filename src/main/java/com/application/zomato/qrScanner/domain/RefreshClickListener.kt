package com.application.zomato.qrScanner.domain

import android.view.View
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface

/** A no-content page's button; [kind] 0 is the home's "set location": the tabs open the location sheet. */
class RefreshClickListener(val target: Any, val kind: Int) : AtomicDataInterface {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HomeActivity).supportFragmentManager.fragments.filterIsInstance<TabsFragment>().firstOrNull()?.openLocationSheet()
        }
    }
}
