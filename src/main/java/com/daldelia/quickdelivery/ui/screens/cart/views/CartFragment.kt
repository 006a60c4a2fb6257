package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery cart; its widgets' actions run in its activity. */
class CartFragment : Fragment() {
    /** Shows a cart widget of [meta]; a tap on it runs the widget's action. */
    fun addWidget(parent: android.view.ViewGroup, meta: com.daldelia.quickdelivery.ui.widgets.BType115Meta): android.view.View =
        android.view.View(parent.context).also {
            it.setOnClickListener(com.application.zomato.login.MultiClickListener(3, this, meta))
            parent.addView(it)
        }

    fun handleAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
