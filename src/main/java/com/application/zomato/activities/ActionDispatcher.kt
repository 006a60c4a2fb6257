package com.application.zomato.activities

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment

/** Click listener; [kind] selects what a tap on a view of [owner] does. */
class ActionDispatcher(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A tap on the menu button outside its checkout button closes an open mini cart.
            15 -> (owner as MenuFragment).getMenuButton()?.takeIf { it.isMiniCartExpanded }?.toggleMiniCart()
        }
    }
}
