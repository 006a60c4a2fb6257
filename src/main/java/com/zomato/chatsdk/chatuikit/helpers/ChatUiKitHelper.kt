package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Helpers of the chat UI kit. */
object ChatUiKitHelper {
    /** A chat screen's back button: the screen's activity goes back. */
    @JvmStatic
    fun handleBackPress(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.onBackPressed()
    }

    /** A tap on a chat view: the device gives its tap feedback. */
    @JvmStatic
    fun onViewTapped(view: View) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** Hides the soft keyboard shown for [view]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
