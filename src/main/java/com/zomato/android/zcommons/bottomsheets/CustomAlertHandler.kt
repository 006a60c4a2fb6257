package com.zomato.android.zcommons.bottomsheets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A screen that shows "custom_alert" actions itself; null means it did not. */
interface CustomAlertHandler {
    fun handleCustomAlert(actionItemData: ActionItemData): Any?
}
