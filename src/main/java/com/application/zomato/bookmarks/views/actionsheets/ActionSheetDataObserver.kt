package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.BaseCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class ActionSheetDataObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The cart was updated: its loader goes once the new rows are drawn.
            11 -> (target as BaseCartFragment).onCartLoaded()
        }
    }
}
