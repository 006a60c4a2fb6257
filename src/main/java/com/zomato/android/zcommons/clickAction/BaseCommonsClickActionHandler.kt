package com.zomato.android.zcommons.clickAction

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Handles the click actions of one module, found by its key. */
abstract class BaseCommonsClickActionHandler {
    abstract fun getHandlerKey(): String

    /** Carries out [clickAction] in [activity]; modules with their own actions override it. */
    open fun handleClickAction(clickAction: ActionItemData?, activity: Activity?, listener: Any?, extra: Any?) {
        ActionItemResolver.resolve(clickAction, activity)
    }
}
