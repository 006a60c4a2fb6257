/*
 * Opens the login consent page by link against a local server. It checks that the served button
 * and items are bound to the activity's views, and that each item's span and spacing config reach
 * the grid layout manager.
 */
package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginConsentActivityTest {

    @Test
    fun linkedPageBindsItsButtonAndGridTakesSpanAndSpacingFromItsItems() {
        val server = serveApi("""{"items":[{"title":{"text":"Share my name"},"span_layout_config":{"span_count":6},"spacing_configuration":{"top":7,"bottom":9}},{"title":{"text":"Share my email"}}],"button":{"text":"I agree","clickAction":{"type":"deeplink","data":"zomato://home"}}}""")
        val activity = openLink<LoginConsentActivity>("zomato://login_consent")
        awaitMain { activity.consentButton.buttonData != null }
        // The page fetches from this path with lang and app_version appended. After the 10 s
        // timeout takeRequest returns null, and the !! then fails.
        assertEquals("/auth/login_consent?lang=en&app_version=5.1.7", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        server.shutdown()
        assertEquals("I agree", activity.consentButton.buttonData!!.text)
        assertEquals(View.GONE, activity.loaderView.visibility)
        val rv = activity.recyclerView
        com.application.zomato.app.assertShows(rv, "Share my name", "Share my email")
        val grid = rv.layoutManager as SpanLayoutConfigGridLayoutManager
        // An item whose span_count is 6 takes half the grid's spanCount; an item with no config
        // spans the whole row.
        assertEquals(grid.spanCount / 2, grid.spanSizeLookup.getSpanSize(0))
        assertEquals(grid.spanCount, grid.spanSizeLookup.getSpanSize(1))
        // Spacing top 7 and bottom 9 become the first row's decoration heights; the second row has
        // no spacing and gets 0.
        assertEquals(7, grid.getTopDecorationHeight(rv.getChildAt(0)))
        assertEquals(9, grid.getBottomDecorationHeight(rv.getChildAt(0)))
        assertEquals(0, grid.getTopDecorationHeight(rv.getChildAt(1)))
    }
}
