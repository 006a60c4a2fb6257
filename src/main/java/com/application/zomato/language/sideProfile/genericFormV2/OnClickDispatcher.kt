package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import com.library.zomato.ordering.nitro.menu.MenuButton

/** Click listener; [kind] selects what a tap on a view of [owner] does. */
class OnClickDispatcher(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The mini cart header opens or closes the mini cart.
            16 -> (owner as MenuButton).toggleMiniCart()
        }
    }
}
