/*
 * Shows a focusable PopupWindow below an anchor view, with the tooltip's title and, for generic
 * tooltips, a button that passes the tooltip's action back. Both public entry points go through
 * show. show tells the TooltipHelper listener of the tooltip's creation, showing and dismissal in
 * that order. It dismisses the popup when its lifecycle owner is destroyed.
 */
package com.zomato.crystal.util

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.utils.TooltipController
import com.zomato.ui.lib.utils.TooltipHelper
import java.lang.ref.WeakReference

/** Shows tooltips anchored on a view, for as long as their owner's view lives. */
object CrystalTooltipUtils {

    /**
     * A plain tooltip passes no action, so its popup has the title only.
     */
    @JvmStatic
    fun showTooltip(data: TooltipActionData, anchor: View, activityRef: WeakReference<out Activity?>, owner: LifecycleOwner, listener: TooltipHelper.TooltipListener) =
        show(data.title, null, anchor, activityRef, owner, listener)

    /**
     * A generic tooltip passes its action, which adds the OK button.
     */
    @JvmStatic
    fun showGenericTooltip(data: ZTooltipDataContainer, anchor: View, activityRef: WeakReference<out Activity?>, owner: LifecycleOwner, listener: TooltipHelper.TooltipListener) =
        show(data.title, data.action, anchor, activityRef, owner, listener)

    private fun show(title: String?, action: ActionItemData?, anchor: View, activityRef: WeakReference<out Activity?>, owner: LifecycleOwner, listener: TooltipHelper.TooltipListener) {
        // With the activity gone, finishing or destroyed, nothing is built, and the listener is
        // not called.
        val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = title })
        }
        val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        if (action != null) {
            // The button joins the content after the popup is made. The popup measures its content
            // only when shown, so the button is still included.
            content.addView(TextView(activity).apply { setText(com.application.zomato.R.string.ok); setOnClickListener { listener.onActionClicked(action) } })
        }
        // Set before the popup shows, so any dismissal, including the one on ON_DESTROY, reaches
        // onTooltipDismissed.
        popup.setOnDismissListener { listener.onTooltipDismissed() }
        // The listener gets a controller for this popup before it appears.
        listener.onTooltipCreated(TooltipController(popup))
        popup.showAsDropDown(anchor)
        listener.onTooltipShown()
        // Dismissing on the owner's ON_DESTROY keeps the popup from outliving the view it is
        // anchored on.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss()
        })
    }
}
