package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import com.zomato.commons.helpers.ActivityHelper

/** Chat UI helpers. */
object ChatUiHelper {

    /** Hides the soft keyboard of [activity]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, context: Context?) {
        ActivityHelper.hideKeyboard(activity)
    }
}
