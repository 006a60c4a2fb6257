package com.application.zomato.qrScanner.domain

import android.content.Intent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** A no-content view's button shared by several screens; [kind] selects the branch run on [target]. */
class RefreshClickListener(val target: Any, val kind: Int) : AtomicDataInterface {
    override fun onClick(v: View?) {
        when (kind) {
            // The home could not load for want of a location: the location sheet opens, started from the home.
            0 -> {
                val activity = target as HomeActivity
                val config = LocationSearchActivityStarterConfig(source = LocationSearchSource.APP_HOME)
                activity.startActivity(Intent(activity, LocationSearchActivity::class.java).putExtras(StarterConfigUtils.toBundle(config)))
            }
        }
    }
}
