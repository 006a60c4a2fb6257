/*
 * Renders eighteen crystal, card, tab, timeline and rating rows in the home list and checks each
 * row's behaviour. The first two rows post their own data to the home view model, the video row
 * hides its play view, and the tab row takes its colour from its config. The timeline and type-9
 * rows size their children from their own measurements. The test then taps every clickable view in
 * rows 5 onward and reads the started activities back, most recent first.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class HomeCrystalAndCardSnippetsTest {

    /**
     * Clicks this view if it has a click listener, then recurses into each child, so a row's own
     * action fires before its children's in depth-first order.
     */
    fun View.tap() {
        if (hasOnClickListeners()) performClick()
        (this as? ViewGroup)?.children?.forEach { it.tap() }
    }
    /**
     * Throws ClassCastException when called on a view that is not a ViewGroup.
     */
    fun View.child(i: Int = 0) = (this as ViewGroup).getChildAt(i)

    @Test
    fun crystalAndCardRowsAct() {
        // Each link doubles as the expected started activity data, so the tap results can be
        // matched by name.
        fun o(l: String) = com.zomato.ui.atomiclib.data.action.ActionItemData("deeplink", l)
        fun b(l: String) = com.zomato.ui.atomiclib.data.button.ButtonData(l, o(l))
        val tabs = TabSnippetDataType7(listOf(TabSnippetItemDataType7(null, true, null, null)), TabSnippetDataType7.TabConfig(com.zomato.ui.atomiclib.data.ColorData(hex = "#FF0000"), null))
        val rows = listOf(com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3(), com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1.Data(), com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1.Data(), tabs, com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1.Data(),
            com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9(null, o("nine"), ImageData()), com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14Data(clickAction = o("rail")), com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1Data(actionItemData = o("top")),
            com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6(b("help")), com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10.Data(ImageData(clickAction = o("img"))), com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3(b("rate")),
            com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1(clickAction = o("left")), com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data("r", b("star")),
            com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData(clickAction = o("bar")), V2RestaurantCardDataType7(listOf(V2RestaurantCardDataType7.BottomItem(o("item")))),
            com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data(o("card"), com.zomato.ui.lib.data.ZTrailingBlockData(o("end"))), com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.Data(b("tick")),
            com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9Data(com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9Data.BottomContainer(b("h9"))))
        val list = homeList(*rows.toTypedArray())
        // Scrolls the row into place and idles before the lookup, because
        // findViewHolderForAdapterPosition gives null for a row not laid out, and rowView would
        // then throw.
        val at = { i: Int -> list.scrollToPosition(i); idleMainLooper(); rowView(list, i) }
        val home = list.context as com.application.zomato.tabbed.home.HomeActivity
        (0..1).forEach { assertEquals(rows[it], home.getHomeViewModel().clickActionLiveData.apply { at(it).performClick() }.value!!.actionData) }
        // The video row's first child is the play view; tapping the row hides it, and after being
        // forced visible a tap on it hides it again.
        val play = at(2).apply { performClick() }.child()
        assertEquals(View.GONE, play.visibility)
        play.apply { visibility = View.VISIBLE }.performClick()
        assertEquals(View.GONE, play.visibility)
        // The tab config's "#FF0000" is read back as the opaque ARGB int 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), (at(3).child().child() as android.widget.TextView).currentTextColor)
        val line = at(4).child()
        // The timeline row's first child passes its measured height to its own first child as a
        // layout height.
        assertEquals(line.height, line.child().layoutParams.height)
        val nine = at(5)
        // The type-9 row's second child is 30% of the row's measured width, truncated: a 1000 px
        // row would give 300.
        assertEquals((nine.measuredWidth * 0.3f).toInt(), nine.child(1).layoutParams.width)
        (5 until rows.size).forEach { at(it).tap() }
        // This is the reverse of tap order; the type-4 card fires "card" before its trailing
        // block's "end", so they read back as "end card".
        val opened = "h9 tick end card item bar star left rate img help top rail nine".split(" ")
        // Pops one started activity per expected link, so any extra or missing start shifts the
        // comparison.
        assertEquals(opened, opened.map { shadowOf(home).nextStartedActivity.dataString })
    }
}
