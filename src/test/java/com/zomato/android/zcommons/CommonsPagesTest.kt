/*
 * Checks several shared pages by opening each one the way a link would. open builds DeepLinkRouter
 * with a link on the app's scheme, takes the activity the router started, builds that activity
 * from the same intent and returns its only fragment. A single test then walks four pages in turn:
 * date picker, header, scratch card and generic sheet. The scratch card and the sheet read their
 * content from a served reply.
 */
package com.zomato.android.zcommons

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonsPagesTest {

    /**
     * Runs every task queued on the main looper, so posted work and fragment transactions finish
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the app at zomato://[host]: the fragment the app's plain screen shows for it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> open(host: String): T {
        // The router only forwards. Its started intent names the page activity, which is built
        // from that same intent so its data and extras reach the page.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://$host"))).setup().get()
        idle()
        val next = shadowOf(router).nextStartedActivity
        val page = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        idle()
        // single() requires the page to hold exactly one fragment. The cast to T is unchecked, so
        // a wrong type fails only where the caller uses the result.
        return (page as FragmentActivity).supportFragmentManager.fragments.single() as T
    }

    @Test
    fun linkedCommonsPagesRunTheirJobs() {
        // The date picker's cancel button closes it.
        val picker = open<DateRangePickerFragment>("date_range_picker")
        (picker.requireView() as ViewGroup).getChildAt(0).performClick()
        idle()
        // isAdded is false once the click's removal has run on the idled looper.
        assertFalse(picker.isAdded)

        // The header's action button opens its action.
        val header = open<HomeListGenericHeaderFragment>("home_list")
        // Two right buttons are sent and only the second has a click action; actionButton is
        // expected to be the one wired to that action.
        header.setHeaderData(HeaderSnippetType1Data(rightButtons = listOf(ButtonData("Right"), ButtonData("Offers", ActionItemData("deeplink", "zomato://offers")))))
        header.actionButton!!.performClick()
        assertEquals("zomato://offers", shadowOf(header.requireActivity()).nextStartedActivity.dataString)

        // The scratch card shows the icon it is sent; its page lists the games, and a touch on a locked card opens the lock's link.
        val server = okhttp3.mockwebserver.MockWebServer()
        // One reply serves the scratch-card request. It holds a games list with one locked card
        // whose click action is a deeplink, and a card with an icon code.
        server.enqueue(okhttp3.mockwebserver.MockResponse().setBody("""{"games":[{"locked_card":{"clickAction":{"type":"deeplink","data":"app://refer"}}}],"card":{"iconData":{"code":"e900"}}}"""))
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val card = open<ReferralScratchCardFragment>("referral_scratch_card")
        // The path must carry the lang and app_version query parameters that the client adds.
        // takeRequest waits up to five seconds and returns null on timeout, which fails this
        // equality.
        assertEquals("/referral/scratch_cards?lang=en&app_version=5.1.7", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)?.path)
        // The loop runs up to 201 times at 20 ms each, idling every time, until the adapter has
        // items. It never fails by itself; the asserts after it do.
        for (i in 0..200) if (card.adapter!!.itemCount == 0) Thread.sleep(20).also { idle() }
        assertEquals("e900", card.iconData?.code)
        // The games list is taken as the second child of the icon's parent. It is measured and
        // laid out at 500 by 500 so that it creates its child views before the first one is read.
        val list = (card.iconView!!.parent as ViewGroup).getChildAt(1).apply { measure(0, 0); layout(0, 0, 500, 500) } as ViewGroup
        (list.getChildAt(0) as ScratchCardSnippet).overlayView!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        idle()
        // A single ACTION_DOWN at (1, 1) on the first card's overlay is enough to open the locked
        // card's link.
        assertEquals("app://refer", shadowOf(card.requireActivity()).nextStartedActivity.dataString)
        card.closeView!!.performClick()
        // The close view finishes the host activity, not just the fragment.
        assertTrue(card.requireActivity().isFinishing)
        server.shutdown()

        // The sheet loads its bottom text and lays out the bottom buttons it is sent side by side.
        com.application.zomato.app.serveApi("""{"bottom_text":{"text":"Note","alignment":"center"},"horizontal_bottom_buttons":{"buttons":[{"text":"Yes"},{"text":"No"}]}}""")
        // serveApi above queues the sheet's reply. Its bottom_text alignment value center is
        // expected to end up as Gravity.CENTER on bottomText1.
        val sheet = open<BaseGenericBottomSheet>("generic_sheet")
        // Both served buttons being in the container shows that the reply has been applied, so the
        // text checks can follow.
        com.application.zomato.app.awaitMain { sheet.bottomButtonsContainer!!.childCount == 2 }
        assertEquals("Note", sheet.bottomText1.text.toString())
        assertEquals(android.view.Gravity.CENTER, sheet.bottomText1.gravity)
    }
}
