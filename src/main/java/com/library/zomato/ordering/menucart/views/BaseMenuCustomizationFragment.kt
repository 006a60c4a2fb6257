package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment

/** The sheet where a menu item is customised. */
open class BaseMenuCustomizationFragment : DialogFragment() {
    /** Makes [view] the sheet's info button: a tap opens the sheet [action] carries. */
    fun setInfoAction(view: android.view.View, action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        view.setOnClickListener(com.application.zomato.tabbed.fragment.DispatchingClickListener(9, action, this))
    }

    fun onDismissClicked() {
        dismissAllowingStateLoss()
    }
}
