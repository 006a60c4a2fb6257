/*
 * Drives ReviewWinbackBottomSheet end to end. A MockWebServer answers the menu page's request with
 * one blocker of type open_generic_bottom_sheet, and the menu activity then shows the sheet under
 * the tag GenericBottomSheetV2. Each test opens exactly one sheet through open, which also starts
 * the server, so open may be called only once per test. The tests then call the sheet's click
 * handling, dismissal and permission paths directly. Results are read from the view model's
 * actionEvent and from the activities that Robolectric records as started.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.Manifest
import android.os.Looper
import android.content.Intent
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.feed.snippets.viewrenderer.ReviewSnippetViewRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

@RunWith(RobolectricTestRunner::class)
class ReviewWinbackBottomSheetTest {

    private lateinit var home: ResMenuCartActivity
    /**
     * Each test instance gets a fresh server, and stop shuts it down after every test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** A menu page whose answer holds a sheet blocker with [data] shows the win-back sheet. */
    private fun open(data: String = "{}"): ReviewWinbackBottomSheet {
        // The reply must be queued before the activity is built, because the menu request is made
        // while it starts. The data value is spliced into the JSON text as it is, so it must
        // itself be valid JSON.
        server.enqueue(MockResponse().setBody("""{"blockerItems":[{"config":{"type":"open_generic_bottom_sheet"},"data":$data}]}"""))
        server.start()
        // RetrofitHelper is pointed at the mock server's base URL before the activity exists, so
        // the menu call goes there.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        // setup() drives the menu activity to the resumed state, which starts its load.
        home = Robolectric.buildActivity(ResMenuCartActivity::class.java, Intent().putExtra(ResMenuCartActivity.INIT_MODEL, ResMenuCartActivity.ResMenuInitModel(7))).setup().get()
        // The reply arrives off the main thread, so the loop sleeps and drains the main looper
        // every 20 ms until the sheet fragment appears or 10 seconds pass.
        val end = System.currentTimeMillis() + 10_000
        while (home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the sheet never appeared, findFragmentByTag returns null and this non-null cast
        // throws, failing the test.
        return home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as ReviewWinbackBottomSheet
    }

    @Test
    fun dismissActionClosesThenChainsAndSkipsTheCloseAction() {
        val next = ActionItemData("deeplink", "zomato://gifting")
        // The items are one empty_snippet and one of another type, and only the empty snippet
        // should survive the sheet's filter.
        val sheet = open("""{"dismissActionData":{"type":"close"},"items":[{"type":"empty_snippet","snippetConfig":{"shouldRemoveOffset":true}},{"type":"other"}]}""")
        // single() fails unless exactly one item was kept, and the offset flag from its
        // snippetConfig must have been carried onto that item.
        assertEquals(true, (sheet.adapter!!.currentDataset.single() as EmptySnippetData).shouldRemoveOffset)
        // The sheet must carry a fixed source argument that the served data does not supply.
        assertEquals("Zomato", sheet.requireArguments().getString("source"))
        // With this data the sheet must not be cancelable.
        assertFalse(sheet.isCancelable)
        // The review renderer's interaction must be the sheet's own view model, so snippet clicks
        // reach the same actionEvent checked below.
        assertSame(sheet.bottomSheetVM, (sheet.createSnippetRenderers().single() as ReviewSnippetViewRenderer).interaction)
        // A dismiss action that wraps next should close the dialog and then emit next. The close
        // action from dismissActionData must not win here, because actionEvent ends up holding
        // next.
        sheet.handleClickAction(ActionItemData("dismiss", DismissActionData(next)), null)
        // Idling lets the queued dismissal finish before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet.dialog)
        assertSame(next, sheet.bottomSheetVM!!.actionEvent.value)
        // The deeplink carried by next is opened as an activity started from the menu activity.
        assertEquals("zomato://gifting", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun userCloseRunsTheDismissActionAndApiTapChainsItsFailure() {
        val failed = ActionItemData("failed")
        val sheet = open("""{"dismissActionData":{"type":"close"}}""")
        // The api_call_on_tap action carries only a failureAction, and actionEvent must hold that
        // same instance at once, without idling the looper.
        sheet.handleClickAction(ActionItemData("api_call_on_tap", ApiCallActionData(failureAction = failed)), null)
        assertSame(failed, sheet.bottomSheetVM!!.actionEvent.value)
        // A plain dismiss, as when the user closes the sheet, must emit the close action from
        // dismissActionData once the looper has run.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActionItemData("close"), sheet.bottomSheetVM!!.actionEvent.value)
    }

    @Test
    fun permissionResultReachesTheSheetCallback() {
        val sheet = open()
        val results = mutableListOf<Boolean>()
        sheet.permissionResultCallback = object : GenericBottomSheetV2.PermissionResultCallback {
            override fun onGranted() { results.add(true) }
            override fun onDenied() { results.add(false) }
        }
        // The permission is granted in the shadow before it is requested, so the request resolves
        // as granted.
        shadowOf(sheet.requireActivity()).grantPermissions(Manifest.permission.CAMERA)
        sheet.handleClickAction(ActionItemData("request_permission", Manifest.permission.CAMERA), null)
        shadowOf(Looper.getMainLooper()).idle()
        // listOf(true) shows that onGranted ran exactly once and that onDenied never ran.
        assertEquals(listOf(true), results)
    }
}
