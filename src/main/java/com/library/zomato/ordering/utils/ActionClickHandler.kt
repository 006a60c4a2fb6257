package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Carries out a button's click action. */
interface ActionClickHandler {
    fun handleClickAction(action: ActionItemData?)
}
