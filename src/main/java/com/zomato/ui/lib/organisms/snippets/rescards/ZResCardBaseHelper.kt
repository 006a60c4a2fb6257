package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Binds the parts every restaurant card shares. */
object ZResCardBaseHelper {

    /** A restaurant card: its data and who hears of its taps. */
    class ResCardHolder(val interaction: Any?, var resCardData: Any? = null)

    /** A tap on [view] opens the card's restaurant with [action]. */
    @JvmStatic
    fun setCardClick(view: View, holder: ResCardHolder, action: ActionItemData?) {
        view.setOnClickListener(DispatchingClickListener(15, holder, action))
    }
}
