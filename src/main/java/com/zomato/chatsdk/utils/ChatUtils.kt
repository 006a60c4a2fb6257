package com.zomato.chatsdk.utils

import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.ActivityHelper

/** Chat helpers. */
object ChatUtils {
    /** The tracking value of a chat action: its type. */
    @JvmStatic
    fun getTrackingData(action: com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction): String? = action.type
    /** Takes [fragment] off its fragment manager (when it is on one). */
    @JvmStatic
    fun removeFragment(fragment: Fragment) {
        if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** Hides the keyboard from the fragment's view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        ActivityHelper.hideKeyboard(fragment.context, view)
    }
}
