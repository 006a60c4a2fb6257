/*
 * Exercises DispatchingRunnable with two argument shapes, and also the tab fragment's location
 * tooltip. Given a login handler, a request and a result bundle, running it completes the handler
 * either with that bundle or with an error taken from the bundle's "error" string. Given an
 * activity, a tooltip and a NitroTooltipHelper, it takes part in dismissing the tooltip, and it
 * must do nothing once the activity has finished. The tooltip test anchors a view inside the
 * fragment's root and idles the main looper because the tooltip is shown from posted work.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.interfaces.DismissibleTooltip
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchingRunnableTest {

    @Test
    fun locationPillTooltipIsShownWithItsSpacing() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.fragments.single() as TabsFragment
        val anchor = FrameLayout(controller.get())
        (fragment.requireView() as FrameLayout).addView(anchor)
        val tooltip = BaseTooltipData("Deliver here")
        fragment.showLocationTooltip(LocationHeaderPillData(LocationHeaderPillData.PillContainer(ZTooltipDataContainer(tooltipData = ZTooltipData(tooltip)))), anchor)
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.tooltipController!!.isShowing())
        // The fragment writes a layout config into the same BaseTooltipData it was given, and sets
        // its start padding to the size_12 dimension resource id.
        assertEquals(R.dimen.size_12, tooltip.layoutConfigData!!.paddingStart)
    }

    @Test
    fun loginCompletionAndTooltipDismissal() {
        val handler = CustomTabLoginMethodHandler()
        val request = LoginClient.Request()
        val ok = Bundle().apply { putString("access_token", "t") }
        // A bundle holding access_token counts as success, and the handler must keep that very
        // bundle instance.
        DispatchingRunnable(handler, 1, request, ok).run()
        assertSame(ok, handler.completedValues)
        // A bundle holding "error" clears the stored values and turns the string into the error
        // message.
        DispatchingRunnable(handler, 1, request, Bundle().apply { putString("error", "denied") }).run()
        assertNull(handler.completedValues)
        assertEquals("denied", handler.completedError!!.message)

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val helper = NitroTooltipHelper(object : NitroTooltipHelper.TooltipListener { override fun onDismissed() { events.add("told") } })
        val tooltip = object : DismissibleTooltip { override fun dismissTooltip() { events.add("dismissed") } }
        // dismissAfter delays the dismissal by 100 ms; idling the looper for exactly that long
        // runs it, dismissing the tooltip before the listener is told.
        helper.dismissAfter(activity.window.decorView, tooltip, 100)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("dismissed", "told"), events)
        activity.finish()
        // Once the activity has finished, running the dismissal directly must do nothing, so the
        // event count stays at two.
        DispatchingRunnable(activity, 2, tooltip, helper).run()
        assertEquals(2, events.size)
    }
}
