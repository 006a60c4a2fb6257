package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Binds the parts every restaurant card shares. */
object ZResCardBaseHelper {

    /** A restaurant card: its data and who hears of its taps. */
    class ResCardHolder(val interaction: Any?, var resCardData: Any? = null)

    /** A tap on [view], the card's first action item, goes to the card's interaction with [buttonData]'s action. */
    @JvmStatic
    fun setActionItem1Click(view: View, holder: ResCardHolder, buttonData: com.zomato.ui.atomiclib.data.button.ButtonData) {
        view.setOnClickListener(com.application.zomato.login.MultiClickListener(18, holder, buttonData))
    }

    /** A tap on [view], the card's second action item, goes to the card's interaction with [buttonData]'s action. */
    @JvmStatic
    fun setActionItem2Click(view: View, holder: ResCardHolder, buttonData: com.zomato.ui.atomiclib.data.button.ButtonData) {
        view.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(13, buttonData, holder))
    }

    /** A tap on [view] opens the card's restaurant with [action]. */
    @JvmStatic
    fun setCardClick(view: View, holder: ResCardHolder, action: ActionItemData?) {
        view.setOnClickListener(DispatchingClickListener(15, holder, action))
    }
}
