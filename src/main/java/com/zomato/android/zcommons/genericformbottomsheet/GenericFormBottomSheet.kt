package com.zomato.android.zcommons.genericformbottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A bottom sheet showing a generic form; its buttons' actions run in the sheet's activity. */
open class GenericFormBottomSheet : BottomSheetDialogFragment() {

    /** Runs [actionItemData] in the sheet's activity; [isSecondaryAction] marks a button's follow-up action. */
    open fun handleActionItem(actionItemData: ActionItemData?, isSecondaryAction: Boolean) {
        ActionItemResolver.resolve(actionItemData, activity)
    }

    companion object {
        /** A form button's main action. */
        @JvmStatic
        fun handleClickAction(sheet: GenericFormBottomSheet, actionItemData: ActionItemData?) =
            sheet.handleActionItem(actionItemData, false)
    }
}
