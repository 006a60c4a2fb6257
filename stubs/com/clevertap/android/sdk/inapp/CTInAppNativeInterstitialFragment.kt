package com.clevertap.android.sdk.inapp

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Stands in for CleverTap's native interstitial in-app fragment under its shrunk member names (the served SDK has
 * other names): [cj] marks the message dismissed with its data, [m] is the listener told after.
 */
open class CTInAppNativeInterstitialFragment : Fragment() {
    fun interface DismissListener {
        fun a()
    }

    @JvmField
    var m: DismissListener? = null

    var isDismissed = false
        private set
    var dismissData: Bundle? = null
        private set

    fun cj(data: Bundle?) {
        isDismissed = true
        dismissData = data
    }
}
