package com.application.zomato.red.webview

import android.content.DialogInterface

/** A gold web page's dialog was dismissed; [kind] 0 is its showcase. */
class GoldWebViewDismissListener(val target: Any?, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            else -> (target as GoldWebViewFragment).isShowcaseShowing = false
        }
    }
}
