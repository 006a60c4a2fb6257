package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery cart; its widgets' actions run in its activity. */
class CartFragment : Fragment() {
    fun handleAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
