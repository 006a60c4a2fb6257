package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.HeaderData

/** A generic server-driven list screen; its buttons' actions go to [actionHandler]. */
class GenericListingFragment : BaseCommonsKitFragment() {
    var actionHandler: ActionHandler? = null

    /** Makes [button] the header's button: a tap carries out the header's first button's action. */
    fun setHeaderButton(button: View, header: HeaderData) {
        button.setOnClickListener(MultiActionClickListener(11, this, header))
    }

    fun interface ActionHandler {
        fun handleClickAction(action: ActionItemData?)
    }
}
