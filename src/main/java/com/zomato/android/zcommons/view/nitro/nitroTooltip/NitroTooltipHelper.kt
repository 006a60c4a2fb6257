package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.application.zomato.tabbed.fragment.DispatchingRunnable
import com.zomato.ui.atomiclib.data.interfaces.DismissibleTooltip
import kotlin.jvm.internal.Ref

/** Shows a Nitro tooltip and tells its listener when it goes. */
class NitroTooltipHelper(var tooltipListener: TooltipListener? = null) {

    /** The tooltip shown now. */
    var tooltip: NitroTooltip? = null

    interface TooltipListener {
        fun onDismissed()

        /** The tooltip's cross button was tapped. */
        fun onCrossButtonClicked() {}
    }

    /** Makes [cross] the tooltip's cross button; the returned flag tells a later dismissal that it came from there. */
    fun bindCrossButton(cross: View): Ref.BooleanRef {
        val isDismissedFromCrossButton = Ref.BooleanRef()
        cross.setOnClickListener(DispatchingClickListener(11, isDismissedFromCrossButton, this))
        return isDismissedFromCrossButton
    }

    /** Takes the tooltip off after [delayMillis], unless the screen is gone by then. */
    fun dismissAfter(anchor: View, tooltip: DismissibleTooltip?, delayMillis: Long) {
        anchor.postDelayed(DispatchingRunnable(anchor.context, 2, tooltip, this), delayMillis)
    }
}
