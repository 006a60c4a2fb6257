package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.application.zomato.tabbed.fragment.DispatchingRunnable
import com.zomato.ui.atomiclib.data.interfaces.DismissibleTooltip

/** Shows a Nitro tooltip and tells its listener when it goes. */
class NitroTooltipHelper(var tooltipListener: TooltipListener? = null) {

    interface TooltipListener {
        fun onDismissed()
    }

    /** Takes the tooltip off after [delayMillis], unless the screen is gone by then. */
    fun dismissAfter(anchor: View, tooltip: DismissibleTooltip?, delayMillis: Long) {
        anchor.postDelayed(DispatchingRunnable(anchor.context, 2, tooltip, this), delayMillis)
    }
}
