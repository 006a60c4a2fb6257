package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery order page's generic bottom sheet. */
class GenericBottomSheet : DialogFragment() {
    /** Carries out an action of one of the sheet's buttons. */
    fun onClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }
}
