package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment

/** The sheet where a menu item is customised. */
open class BaseMenuCustomizationFragment : DialogFragment() {
    fun onDismissClicked() {
        dismissAllowingStateLoss()
    }
}
