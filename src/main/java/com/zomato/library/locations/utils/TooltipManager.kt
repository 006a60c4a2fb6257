/*
 * Builds a plain TextView from the tooltip data and shows it in a wrap-content PopupWindow dropped
 * below the anchor, then hands a controller for that popup to the listener.
 */
package com.zomato.library.locations.utils

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.TooltipController

/** Shows the location tooltips, anchored on a view, with their spacing. */
object TooltipManager {

    /** Told of a shown tooltip, so that its owner can dismiss it. */
    interface InteractionListener {
        fun onTooltipShown(controller: TooltipController)
    }

    @JvmStatic
    fun showTooltip(activity: FragmentActivity, tag: String?, anchor: View?, data: ZTooltipDataContainer, listener: InteractionListener?, fragment: Fragment) {
        // A null anchor shows nothing, and the listener is not called.
        anchor ?: return
        val tooltip = data.tooltipData?.data
        val text = TextView(activity).apply {
            this.tag = tag
            // Falls back to the container's own title when the tooltip data or its title is null.
            text = tooltip?.title ?: data.title
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tooltip?.layoutConfigData?.let { config -> AtomicViewUtils.applyLayoutConfig(text, config) }
        popup.showAsDropDown(anchor)
        // The controller is handed over after showAsDropDown, so the popup it wraps is already on
        // screen.
        listener?.onTooltipShown(TooltipController(popup))
    }
}
