package com.zomato.android.zmediakit.utils

import android.content.Context
import android.widget.Toast

object UiUtils {
    /** Shows [message] briefly as a toast. */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
