/*
 * Kind 0 passes t(target, 16) to the search activity's runAfterKeyboardHidden; any other kind
 * treats target as a LocationSearchFragment and shares the emitted text.
 */
package com.zomato.library.locations.search.ui

import androidx.camera.video.t
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.helpers.BasePreferencesManager

class SearchObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(o:Any?) {
        when (kind) {
            0 -> (target as LocationSearchActivity).runAfterKeyboardHidden(t(target, 16))
            else -> {
                val fragment = target as LocationSearchFragment
                // The isAdded check guards the requireContext call below, which throws on a
                // detached fragment.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // Only act while the host activity is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The sharing-info preference is cleared just before shareText is called.
                        BasePreferencesManager.putBoolean("address_sharing_info_enabled", false)
                        LegacyUtils.shareText(fragment.requireContext(), o as String?, "", null)
                    }
                }
            }
        }
    }
}
