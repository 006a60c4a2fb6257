package com.zomato.chatsdk.chatuikit.helpers

import android.view.HapticFeedbackConstants
import android.view.View

/** View helpers of the chat UI kit. */
object ChatViewUtils {
    /** A short tap vibration on [view]. */
    @JvmStatic
    fun performHapticFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
