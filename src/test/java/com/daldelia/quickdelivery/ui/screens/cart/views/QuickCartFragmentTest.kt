/*
 * Drives the quick-delivery cart end to end under Robolectric. A MockWebServer serves a page of
 * six rows (alternatives widget, tip, promo strip, print settings, file upload and instruction
 * list) plus a footer, and the test reaches the cart by tapping the feed's cart link. Each row is
 * then used in turn. The test checks that the cart reloads with the tip and print choices as query
 * parameters, that the file row asks for content, and that deeplink actions start activities. It
 * also checks that the alternatives and age-consent sheets open and close in the cart's child
 * fragment manager. Requests are read from the server in arrival order with feed calls skipped, so
 * the steps must run in the order written.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickCartFragmentTest {

    /**
     * Polls the condition and drains the paused main looper every 20 ms, for at most 10 seconds.
     * It returns quietly on timeout, so the assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds one print-setting entry with a single choice whose choice_type is the type plus "-1".
     * For "side" this gives choice_type "side-1" with text "side", which is the value later
     * expected in the print_side query parameter.
     */
    private fun choice(type: String) = """{"setting_type":"$type","right_section":{"choices":[{"choice_type":"$type-1","text":"$type"}]}}"""

    @Test
    fun feedOpensTheCartWhoseRowsSendTheChoicesMadeAndOpenTheirSheets() {
        val server = MockWebServer()
        val page = """{"results":[{"widget":{"click_action":{"type":"show_alternatives","data":{"tabs":["Similar","Cheaper"]}}}},{"tip":{"total":20.0}},
            {"promo_strip":{"promo_header":{"state":"select"},"click_action":{"type":"age_consent","data":{"triggerActions":{"negative":[]}}}}},
            {"print_settings":{"settings":[${choice("side")},${choice("color")},${choice("orientation")}]}},{"upload_file":{"title":"File"}},
            {"instruction_list":{"title":"How","instructions":["Keep change"],"bottom_button":{"text":"Help","clickAction":{"type":"deeplink","data":"app://help"}}}}],
            "footer":{"text":"Pay","clickAction":{"type":"deeplink","data":"app://pay"}}}"""
        // The same page is queued for every call, feed calls included, because MockWebServer hands
        // out queued responses in order whatever the request path.
        repeat(8) { server.enqueue(MockResponse().setBody(page)) }
        server.start()
        // Points the app's Retrofit client at the mock server, so every later network call in this
        // test reaches it.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        // Events left by earlier tests are cleared, so the age-consent check below sees only this
        // test's events.
        OrderingTracker.events.clear()

        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        // Searches the address bar's parent for views showing the qd_cart text. single() fails if
        // no view or more than one view shows it.
        val link = ArrayList<View>().also { (feed.addressBar.parent as View).findViewsWithText(it, feed.getString(R.string.qd_cart), View.FIND_VIEWS_WITH_TEXT) }
        link.single().performClick()
        // Robolectric records started intents instead of launching them, so the cart's host
        // activity is built from the intent the feed recorded.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        val cart = host.supportFragmentManager.fragments.single() as CartFragment
        // A lazy iterator over recorded requests that skips feed calls. takeRequest waits up to 10
        // seconds and returns null on timeout, and the null then makes the path check throw.
        val requests = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.filter { "/feed" !in it.path!! }.iterator()
        assertTrue(requests.next().path!!.startsWith("/gw/quick_delivery/cart?"))
        // Waits until all six served rows are in the adapter before laying out the list.
        idleUntil { cart.adapter.itemCount == 6 }
        val list = (cart.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Robolectric does not lay views out by itself. An exact 1080 by 5000 measure and layout
        // makes the list create a child view for each row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        // The tip's reset and each print choice (the colour's swatch too) load the cart again with the choices made so far.
        (rows[1] as CartTipSnippetView).resetView.performClick()
        val print = rows[3] as ViewGroup
        (0 until 6).forEach { print.getChildAt(it).performClick() }
        // Seven reloads are expected: one for the tip reset and six for the print taps. Only the
        // reload carrying print_copies=2 is checked, and single() fails if none or several carry
        // it.
        val last = (0 until 7).map { requests.next().requestUrl!! }.single { it.queryParameter("print_copies") == "2" }
        // After the reset the tip goes out as "0", and each print setting sends the choice_type it
        // was given, for example side-1 for print_side.
        assertEquals(listOf("0", "side-1", "color-1", "orientation-1", "2"),
            listOf("tip", "print_side", "print_color", "print_orientation", "print_copies").map { last.queryParameter(it) })

        // The file row opens the file picker; the instructions' title shows them; its button and the footer run their actions.
        rows[4].performClick()
        // The file row's picker is launched for a result, so it is read from Robolectric's
        // for-result queue.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host).nextStartedActivityForResult.intent.action)
        val instructions = rows[5] as InstructionListSnippetView
        instructions.binding.title.performClick()
        assertEquals(View.VISIBLE, instructions.instructionsView.visibility)
        instructions.bottomButton.performClick()
        cart.footer!!.performClick()
        // nextStartedActivity hands back the latest launch first, so the footer's pay link, tapped
        // last, comes before the help link. mapNotNull drops any recorded intent without data.
        assertEquals(listOf("app://pay", "app://help"), generateSequence { shadowOf(host).nextStartedActivity }.mapNotNull { it.data?.toString() }.toList())
        // The footer's action is also stored in the PaymentsHelperViewModel scoped to the cart, so
        // its payAction holds the same deeplink.
        assertEquals("app://pay", androidx.lifecycle.ViewModelProvider(cart)[com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel::class.java].payAction.value!!.actionData)

        // The widget opens its alternatives sheet, whose tabs can be picked; its cross closes it.
        (rows[0] as ViewGroup).getChildAt(0).performClick()
        // Showing a sheet is committed asynchronously. Running the pending transactions makes the
        // sheet findable by its tag at once.
        cart.childFragmentManager.executePendingTransactions()
        val sheet = cart.childFragmentManager.findFragmentByTag("AlternativesBottomSheet") as AlternativesBottomSheet
        sheet.tabs[1].performClick()
        // Picking the second tab selects it and deselects the first.
        assertEquals(listOf(OOSTabState.UNSELECTED, OOSTabState.SELECTED), sheet.tabs.map { it.state })
        sheet.closeButton.performClick()
        cart.childFragmentManager.executePendingTransactions()
        // The cross removes the sheet once the pending transactions run.
        assertNull(cart.childFragmentManager.findFragmentByTag("AlternativesBottomSheet"))
        // The widget's frame opens it too.
        rows[0].performClick()
        cart.childFragmentManager.executePendingTransactions()
        // The sheet comes back when the frame itself is tapped, not only its first child.
        assertTrue(cart.childFragmentManager.findFragmentByTag("AlternativesBottomSheet") != null)

        // The promo strip opens the age check; declining is tracked; its cross closes it.
        rows[2].performClick()
        cart.childFragmentManager.executePendingTransactions()
        // The promo strip's age_consent action adds the sheet under this tag.
        val consent = cart.childFragmentManager.findFragmentByTag("AgeConsentBottomSheet")!!
        consent.requireView().findViewById<View>(R.id.qd_age_consent_decline).performClick()
        // Declining tracks age_consent_button_click with "negative" as its first value, which
        // matches the key under triggerActions in the served promo.
        assertEquals(listOf("negative"), OrderingTracker.events.filter { it.first == "age_consent_button_click" }.map { it.second[0] })
        consent.requireView().findViewById<View>(R.id.back_button).performClick()
        // The sheet's removal is awaited by polling the looper rather than assumed to happen at
        // once.
        idleUntil { cart.childFragmentManager.findFragmentByTag("AgeConsentBottomSheet") == null }
        assertNull(cart.childFragmentManager.findFragmentByTag("AgeConsentBottomSheet"))
        server.shutdown()
    }
}
