/*
 * Runs one of three tasks chosen by runType on three captured arguments: showing a location
 * tooltip for a TabsFragment, completing a login request through a CustomTabLoginMethodHandler, or
 * dismissing a tooltip. Branch 0 and the default branch check that the fragment or activity can
 * still host UI before touching it. Any runType other than 0 or 1 takes the dismissal branch.
 */
package com.application.zomato.tabbed.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.DismissibleTooltip
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shared runnable; [runType] selects which task runs on the three captured arguments.
 */
class DispatchingRunnable(
    private val firstArg: Any?,
    private val runType: Int,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : Runnable {
    override fun run() {
        val first = firstArg
        val type = runType
        // Local names come from the tooltip branch, but they hold whatever the second and third
        // arguments are for each runType.
        val tooltipDataL = secondArg
        val appLocationViewT = thirdArg
        when (type) {
            0 -> {
                val fragment1 = first as TabsFragment
                val data = tooltipDataL as LocationHeaderPillData?
                val floatingAnchorRef = appLocationViewT as FrameLayout?
                val addedFragment: Fragment? = if (fragment1.isAdded) fragment1 else null
                if (addedFragment != null) {
                    val activityLocation = addedFragment.activity
                    // Only show the tooltip while the host activity is alive
                    if (activityLocation != null && !activityLocation.isFinishing && !activityLocation.isDestroyed && data != null) {
                        // A pill without a tooltip container shows nothing.
                        data.rightPillContainer?.tooltipDataContainer?.let {
                            val fromContext = AtomicViewUtils.getActivityFromContext(addedFragment.context)
                            val mActivity2 = fromContext as? FragmentActivity
                            // The tooltip manager needs a FragmentActivity; a context resolving to
                            // another kind of activity skips the tooltip.
                            if (mActivity2 != null) {
                                val tooltipData = it.tooltipData
                                val baseTooltipData = tooltipData?.data
                                // The layout config is set before showTooltip so the tooltip is
                                // built with it; if tooltipData or its data is null, the tooltip
                                // is shown without this override.
                                baseTooltipData?.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12)
                                // With a null anchor both the anchor view and its id string are
                                // null.
                                TooltipManager.showTooltip(
                                    mActivity2,
                                    floatingAnchorRef?.id?.toString(),
                                    floatingAnchorRef,
                                    it,
                                    TabsFragment.TooltipInteractionListener(fragment1),
                                    addedFragment
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val handler = first as CustomTabLoginMethodHandler
                val request = tooltipDataL as LoginClient.Request
                val values = appLocationViewT as Bundle
                try {
                    // If either call throws a FacebookException, n is called again with null
                    // values and the exception instead.
                    handler.i(values, request)
                    handler.n(request, values, null)
                } catch (e: FacebookException) {
                    handler.n(request, null, e)
                }
            }
            else -> {
                val context = first as Context
                val dismissible = tooltipDataL as DismissibleTooltip?
                val helper = appLocationViewT as NitroTooltipHelper
                // Only an Activity context is checked for finishing or destroyed; any other
                // Context goes on to dismiss.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    return
                }
                // The listener is told of the dismissal even when there is no tooltip to dismiss.
                dismissible?.dismissTooltip()
                helper.tooltipListener?.onDismissed()
            }
        }
    }
}
