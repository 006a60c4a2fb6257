package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.content.Context
import android.widget.TextView
import android.widget.ViewSwitcher
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/** Cycles a restaurant card's bottom strips; a tap on a strip fires its action through the [Interaction]. */
class CircularViewSwitcherViewImpl(context: Context, val interaction: Interaction?) : ViewSwitcher(context) {

    interface Interaction {
        fun fireAction(action: ActionItemData?, extra: Any?)
    }

    /** The card's bottom strips; the first shows. */
    class Data(val containers: List<ResBottomContainer>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun showContainer(data: ResBottomContainer) {
        val strip = TextView(context).apply { text = data.text }
        strip.setOnClickListener(DispatchingClickListener(16, this, data))
        setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(14, this, data))
        removeAllViews()
        addView(strip)
    }
}
