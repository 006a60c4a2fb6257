package com.zomato.chatsdk.utils

import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.ActivityHelper

/** Chat helpers. */
object ChatUtils {
    /** Hides the keyboard from the fragment's view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        ActivityHelper.hideKeyboard(fragment.context, view)
    }
}
