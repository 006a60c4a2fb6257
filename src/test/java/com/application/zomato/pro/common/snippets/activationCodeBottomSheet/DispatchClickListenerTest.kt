/*
 * Exercises three screens end to end against a local mock HTTP server under Robolectric: an
 * activation-code bottom sheet, the pro home's plan page and a thank-you page. Each test opens its
 * screen and waits on the main looper until the served response has been bound. It then clicks a
 * button and reads back the request that was sent, the deep link of the activity that was started,
 * or the clicks that were tracked. Helpers from the app test package serve canned JSON, open links
 * and poll the main thread until a condition holds.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import android.widget.FrameLayout
import android.content.res.Resources
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import org.robolectric.Shadows.shadowOf
import com.library.zomato.ordering.uikit.UiKitTracking
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DispatchClickListenerTest {

    @Test
    fun theLinkedSheetAppliesATypedCodeWithTheButtonHeldUntilAnsweredRunsTheAnsweredActionAndShowsErrors() {
        val server = com.application.zomato.app.serveApi("""{"action":{"type":"deeplink","data":{"url":"zomato://pro"}}}""")
        val host = com.application.zomato.app.openLink<FragmentHostActivity>("zomato://pro_activation_code")
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag(ProActivationCodeBottomSheet::class.java.name) as ProActivationCodeBottomSheet
        val button = sheet.applyButton!!

        // Whitespace-only input must not set a code; because the first request taken below carries
        // GOLD42, this click also sent nothing to the server.
        sheet.inputField!!.editText!!.setText("  ")
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(sheet.activationCode)

        sheet.inputField!!.editText!!.setText("GOLD42")
        button.performClick()
        // While the request is in flight the loader shows and the button stays unclickable;
        // awaitMain then waits for the button to be enabled again, which only happens once the
        // response has been handled.
        assertEquals("GOLD42", sheet.activationCode)
        assertEquals(View.VISIBLE, sheet.loaderView!!.visibility)
        assertFalse(button.isClickable)
        com.application.zomato.app.awaitMain { button.isClickable }
        assertEquals(View.GONE, sheet.loaderView!!.visibility)
        assertEquals("code=GOLD42", server.takeRequest().body.readUtf8())
        // The started activity's link is the one from the served action, not one built by the
        // sheet.
        assertEquals("zomato://pro", shadowOf(host).nextStartedActivity.dataString)

        // A 400 response to the next click must bring up the error view and still hand the button
        // back.
        server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(400))
        button.performClick()
        com.application.zomato.app.awaitMain { sheet.errorView!!.visibility == View.VISIBLE }
        server.shutdown()
        assertTrue(button.isClickable)
    }

    @Test
    fun proHomeShowsThePlanPageWhoseButtonsRunTheirActionsOnTheHome() {
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            enqueue(okhttp3.mockwebserver.MockResponse().setBody("""{"buttons":[{"text":"Buy","clickAction":{"type":"deeplink","data":"zomato://buy"}}]}"""))
            start()
        }
        // Retrofit is pointed at the mock server's base url before the activity is built, so the
        // activity's first request lands on the mock server.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val home = Robolectric.buildActivity(com.application.zomato.pro.homepage.view.ProHomePageActivity::class.java).setup().get()
        assertEquals("/pro/plan_page?lang=en&app_version=5.1.7", server.takeRequest().path)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds in 10 ms steps, idling the main looper each time so callbacks
        // posted from the network thread run; on timeout the loop simply stops and the lines below
        // fail instead.
        while (home.initModel == null && System.currentTimeMillis() < end) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        val plan = home.supportFragmentManager.findFragmentByTag(com.application.zomato.pro.homepage.view.ProHomePageActivity.PLAN_TAG)!!
        // Depth-first search that returns the first view whose text equals Buy, visiting every
        // ViewGroup child in index order.
        fun find(v: View): View? = if ((v as? android.widget.TextView)?.text == "Buy") v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(plan.requireView())!!.performClick()
        assertEquals("zomato://buy", shadowOf(home).nextStartedActivity.dataString)
        server.shutdown()
    }

    @Test
    fun thankYouPageShowsItsHeaderAndItsSecondaryButtonTracksItselfAndOpensItsDeeplink() {
        val tracked = mutableListOf<BaseTrackingData?>()
        // The global provider is saved here and restored in the finally block below, so the stub
        // cannot leak into other tests even if the click throws.
        val saved = UiKitTracking.trackingProvider
        UiKitTracking.trackingProvider = object : ActionDispatcher {
            override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                tracked.add(trackingData)
            }
        }
        val server = com.application.zomato.app.serveApi("""{"model":{"actionButton":{"text":"Done","deeplink":"app://home"},
            "actionButton2":{"text":"Explore","deeplink":"app://gold","trackingDataList":[{"tableName":"second"}]}},"items":[{"type":"title_rv","snippetData":{"titleData":{"text":"Welcome to Gold"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Your benefits"}}}]}""")
        val host = com.application.zomato.app.openLink<FragmentHostActivity>("zomato://gold_thank_you")
        val fragment = host.supportFragmentManager.fragments.single() as GoldThankYouFragment
        // Once the adapter holds items, the served model has been parsed and bound.
        com.application.zomato.app.awaitMain { fragment.adapterLazy.value.items.isNotEmpty() }
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "Welcome to Gold", "Your benefits")
        val page = fragment.requireView() as ViewGroup
        // The header picture takes 35% of the screen's height.
        assertEquals(Resources.getSystem().displayMetrics.heightPixels * 35 / 100, page.getChildAt(0).layoutParams.height)
        try {
            page.getChildAt(1).findViewById<View>(R.id.button2).performClick()
        } finally {
            UiKitTracking.trackingProvider = saved
        }
        assertEquals("app://gold", shadowOf(host).nextStartedActivity.dataString)
        // single() also proves that the click was tracked exactly once, with the secondary
        // button's own tracking list.
        assertEquals(listOf(TrackingData("second")), tracked.single()?.trackingDataList)
    }
}
