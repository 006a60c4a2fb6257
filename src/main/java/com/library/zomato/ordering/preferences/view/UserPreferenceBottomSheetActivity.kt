/*
 * Shows a preference bottom sheet over a transparent window. onCreate sets the layout, makes the
 * window see-through, then adds UserPreferenceBottomSheetFragment under a fixed tag, so the
 * activity mainly serves as a host for that sheet.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.android.utils.ViewUtils

class UserPreferenceBottomSheetActivity : BaseAppCompactActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_preference)
        val win = window
        // If window setup throws, the error is only logged and the sheet is still shown, on a
        // possibly opaque window.
        try {
            ViewUtils.prepareWindow(win)
            ViewUtils.setWindowColor(this, R.color.color_transparent)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }
        // Only show the sheet while the activity is still alive
        val activity: FragmentActivity? = if (!isFinishing and !isDestroyed) this else null
        // The tag lookup skips adding a second sheet when one with this tag is already in the
        // fragment manager, such as one restored after recreation.
        if (activity != null &&
            activity.supportFragmentManager.findFragmentByTag("UserPreferenceBottomSheetFragment") == null
        ) {
            UserPreferenceBottomSheetFragment()
                .show(activity.supportFragmentManager, "UserPreferenceBottomSheetFragment")
        }
    }
}
