package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The app's merged click handler (kind, target, action); kind 4 runs the search header's third icon's action. */
class ActionClickHandler(private val kind: Int, private val target: Any, private val action: ActionItemData?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val fragment = target as SearchV14Fragment
                ActionItemResolver.resolve(action, fragment.context)
            }
        }
    }
}
