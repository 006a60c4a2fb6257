package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the button of a generic form's error state. */
interface GenericFormErrorListener {
    fun onButtonClicked(actionItemData: ActionItemData?)
}
