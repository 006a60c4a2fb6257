package com.zomato.android.zcommons.tabbed.home.base

import android.view.ViewTreeObserver
import com.zomato.android.zcommons.baseinterface.ViewHelper

/** Base of the screens with a toolbar. */
open class ZToolBarActivity : BaseAppCompactActivity() {

    /** Reports keyboard show/hide to [helper]; a null helper removes [listener]. */
    fun setKeyboardVisibilityListener(helper: ViewHelper?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        setLayoutListener(helper, listener)
    }
}
