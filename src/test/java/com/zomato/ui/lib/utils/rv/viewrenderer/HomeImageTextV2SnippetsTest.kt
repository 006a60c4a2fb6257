/*
 * Checks the v2 image-text rows in the home list in two ways. In the first test, button and row
 * taps start their deeplinks, read back most recent first through opened. In the second, the home
 * view model's click live data is observed forever so that every post is kept in order. This shows
 * which taps post the tapped card's data instead of opening a link.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeImageTextV2SnippetsTest {

    /**
     * Uses the link as both the button text and the deeplink, so each started activity names the
     * button that opened it.
     */
    private fun b(link: String) = ButtonData(link, ActionItemData("deeplink", link))

    /**
     * Pops n started activities from the home, each call taking the most recent one, so the list
     * runs from the last tap back.
     */
    private fun opened(list: View, n: Int) = shadowOf(list.context as Activity).let { home -> (1..n).map { home.nextStartedActivity.dataString } }

    @Test
    fun v2CardButtonsCarryOutTheirActions() {
        val list = homeList(
            ZV2ImageTextSnippetDataType79(ZV2ImageTextSnippetDataType79.RightContainer(b("79"))),
            ZV2ImageTextSnippetType41.Data(b("41")), ZV2ImageTextSnippetType47.Data(b("47")), V2ImageTextSnippetDataType62(b("62")),
            ZV2ImageTextSnippetDataType14(b("14").clickAction), ZV2ImageTextSnippetDataType27(b("27").clickAction),
            ZV2ImageTextSnippetDataType7(com.zomato.ui.atomiclib.data.text.TextData("7")),
        )
        (rowView(list, 0) as ZV2ImageTextSnippetType79).rightButton!!.performClick()
        (rowView(list, 1) as ZV2ImageTextSnippetType41).button.performClick()
        (rowView(list, 2) as ZV2ImageTextSnippetType47).bottomButton.performClick()
        (rowView(list, 3) as V2ImageTextSnippetType62).button.performClick()
        (rowView(list, 4) as ZV2ImageTextSnippetType14).rightAction.performClick()
        // The type-27 data carries its action on the row, so the whole row is tapped rather than a
        // button.
        rowView(list, 5).performClick()
        // The taps ran on rows 0 to 5 in order, so the starts read back in reverse.
        assertEquals(listOf("27", "14", "62", "47", "41", "79"), opened(list, 6))
        // The type-7 row has no action; only its title binding is checked.
        assertEquals("7", (rowView(list, 6) as ZV2ImageTextSnippetType7).titleView.text.toString())
    }

    @Test
    fun v2CardTapsReachTheHome() {
        val d10 = V2ImageTextSnippetDataType10(b("10"))
        val d58 = ZV2ImageTextSnippetType58.Data("58", ZV2ImageTextSnippetType58.BottomContainer(b("58")))
        val d13 = ZV2ImageTextSnippetDataType13()
        val d76 = ZV2ImageTextSnippetDataType76()
        val list = homeList(d10, d58, V2ImageTextSnippetView23.Data(b("23")), d13, d76)
        val seen = mutableListOf<Any?>()
        (list.context as HomeActivity).getHomeViewModel().clickActionLiveData.observeForever { seen += it.actionData }
        val (card10, row58) = (0..1).map { rowView(list, it) as ViewGroup }
        // The type-10 card and its first child both open "10", giving the two "10" entries below.
        card10.performClick()
        card10.getChildAt(0).performClick()
        // The type-58 row's second child is the one whose tap opens "58".
        row58.getChildAt(1).performClick()
        (rowView(list, 2) as V2ImageTextSnippetView23).button.performClick()
        // The "23" button was tapped last, so it comes first.
        assertEquals(listOf("23", "58", "10", "10"), opened(list, 4))
        // taps with no action of their own reach the home as the tapped card's data
        card10.getChildAt(1).performClick()
        row58.getChildAt(0).performClick()
        rowView(list, 3).performClick()
        rowView(list, 4).performClick()
        // seen holds only these four values, so none of the deeplink taps above reached this
        // observer.
        assertEquals(listOf(d10, d58, d13, d76), seen)
    }
}
