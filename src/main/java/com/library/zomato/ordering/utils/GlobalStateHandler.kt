package com.library.zomato.ordering.utils

import android.content.Intent

/** State handed between screens outside their intents. */
object GlobalStateHandler {
    /** A screen's result waiting for the menu page to come back to the front. */
    class PendingResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

    @JvmStatic
    var pendingResult: PendingResult? = null
}
