package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** UI helpers of the snippets library. */
object UiUtils {
    /** Opens the soft keyboard for [view]. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
