package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import com.application.zomato.tabbed.data.CurtainData
import com.application.zomato.tabbed.data.SearchHeaderData
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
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

    private class Row(override var bgColor: ColorData?) : UniversalRvData, BgColorProvider

    private fun home(): Pair<ActivityController<HomeActivity>, TabsFragment> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        return controller to controller.get().supportFragmentManager.fragments.single() as TabsFragment
    }

    private fun withCurtainAction(fragment: TabsFragment) {
        fragment.searchHeaderData = SearchHeaderData(CurtainData(ActionItemData("deeplink", "zomato://search")))
    }

    @Test
    fun curtainHiddenResetsItAndRunsTheHideAction() {
        val (controller, fragment) = home()
        withCurtainAction(fragment)
        fragment.curtainView!!.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, fragment.curtainView!!.visibility)
        assertEquals("zomato://search", shadowOf(controller.get()).nextStartedActivity.dataString)
    }

    @Test
    fun curtainHideCutShortRunsTheActionOnce() {
        val (controller, fragment) = home()
        withCurtainAction(fragment)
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
        val provider = (rv.getItemDecorationAt(0) as SnippetDecorationHelper).styleProvider!!
        val items = (rv.layoutManager as SpanLayoutConfigGridLayoutManager).itemProvider
        val red = Row(ColorData("red"))
        fragment.adapter!!.setData(listOf(red, Row(null)))
        assertSame(red, items.getItemAtPosition(0))
        assertEquals(Color.RED, provider.getBgColor(0))
        assertNull(provider.getBgColor(1))
        assertNull(provider.getBgColor(5))
    }

    @Test
    fun apiSuccessDismissesTheLatestTooltip() {
        val (controller, fragment) = home()
        val popup = PopupWindow(View(controller.get()), 10, 10)
        popup.showAtLocation(fragment.requireView(), 0, 0, 0)
        TabsTooltipListener(ZSwitch(controller.get()), fragment).onTooltipCreated(TooltipController(popup))
        TabsApiCallback(fragment).onSuccess(ApiCallActionResponse("success"))
        assertFalse(popup.isShowing)
    }
}
