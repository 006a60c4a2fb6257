/*
 * Checks the tab fragment hosted by the home activity: the curtain's hide action, how the list's
 * decoration and layout manager read items and background colours back from the adapter, and a
 * tooltip whose inner view fires an API call. home() builds a resumed activity and also returns
 * its controller, so tests can pause and stop it or read the intents it started. The curtain tests
 * set searchHeaderData before hiding, since the hide action is read from it.
 */
package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import com.application.zomato.tabbed.data.CurtainData
import com.application.zomato.tabbed.data.SearchHeaderData
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import android.view.ViewGroup
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import com.zomato.ui.lib.utils.TooltipController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {

    /**
     * A minimal list row that supplies a background colour, which is all the decoration's style
     * provider reads.
     */
    private class Row(override var bgColor: ColorData?) : UniversalRvData, BgColorProvider

    private fun home(): Pair<ActivityController<HomeActivity>, TabsFragment> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        return controller to controller.get().supportFragmentManager.fragments.single() as TabsFragment
    }

    /**
     * Gives the curtain a deeplink action, so hiding the curtain can be observed as a started
     * activity with that URI.
     */
    private fun withCurtainAction(fragment: TabsFragment) {
        fragment.searchHeaderData = SearchHeaderData(CurtainData(ActionItemData("deeplink", "zomato://search")))
    }

    @Test
    fun curtainHiddenResetsItAndRunsTheHideAction() {
        val (controller, fragment) = home()
        withCurtainAction(fragment)
        fragment.curtainView!!.performClick()
        // Idling one second of main-looper time lets the curtain finish hiding before its
        // visibility and the launched deeplink are checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, fragment.curtainView!!.visibility)
        assertEquals("zomato://search", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    @Test
    fun curtainHideCutShortRunsTheActionOnce() {
        val (controller, fragment) = home()
        withCurtainAction(fragment)
        // The curtain is hidden and the activity is paused and stopped straight away, with no
        // looper idling; the curtain must still end GONE, and the action must run exactly once,
        // which the second nextStartedActivity returning null proves.
        fragment.hideCurtain()
        controller.pause().stop()
        assertEquals(View.GONE, fragment.curtainView!!.visibility)
        val started = shadowOf(controller.get())
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun listTakesItemsAndBackgroundsFromTheAdapter() {
        val (_, fragment) = home()
        val rv = fragment.recyclerView!!
        // The decoration at index 0 is expected to be the snippet decoration helper; its style
        // provider and the layout manager's item provider both read from the adapter set below.
        val provider = (rv.getItemDecorationAt(0) as SnippetDecorationHelper).styleProvider!!
        val items = (rv.layoutManager as SpanLayoutConfigGridLayoutManager).itemProvider
        val red = Row(ColorData("red"))
        fragment.adapter!!.setData(listOf(red, Row(null)))
        assertSame(red, items.getItemAtPosition(0))
        // ColorData("red") resolves to Color.RED, while the row with a null colour and position 5,
        // past the two rows, both give null instead of failing.
        assertEquals(Color.RED, provider.getBgColor(0))
        assertNull(provider.getBgColor(1))
        assertNull(provider.getBgColor(5))
    }

    @Test
    fun tooltipApiActionIsCalledAndItsSuccessDismissesTheTooltip() {
        // The server answers a single request with an empty JSON object, and the action's URL
        // points at it.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("{}")); start() }
        val (_, fragment) = home()
        val api = ActionItemData("api_call_on_tap", ApiCallActionData(server.url("/veg").toString()))
        fragment.setSearchHeader(SearchHeaderData(toggleAction = ActionItemData("show_generic_tooltip", ZTooltipDataContainer("Veg mode on", api))))
        fragment.toggleSwitch!!.performClick()
        val tooltip = fragment.tooltipController!!
        // The popup is private to TooltipController, so reflection is used to reach its content
        // view; child 1 is the view that carries the API action.
        val popup = TooltipController::class.java.getDeclaredField("popup").apply { isAccessible = true }.get(tooltip) as PopupWindow
        (popup.contentView as ViewGroup).getChildAt(1).performClick()
        // The recorded path includes the language and app version query parameters added to each
        // request.
        assertEquals("/veg?lang=en&app_version=5.1.7", server.takeRequest().path)
        // The response arrives on another thread, so the loop sleeps and drains the main looper
        // for up to five seconds until the success dismisses the tooltip.
        val end = System.currentTimeMillis() + 5000
        while (tooltip.isShowing() && System.currentTimeMillis() < end) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        assertFalse(tooltip.isShowing())
        server.shutdown()
    }
}
