/*
 * Renders fifteen image-text rows in the home list, clicks a chosen view in each and checks that
 * twelve clicks start their deeplinks. The remaining clicks change state: a type-34 card's toggle
 * and collapse view, and an interactive snippet's click counts and animation flag. Layout checks
 * cover the type-14 image margin, the type-5 tag and the type-3 subtitle line limit. A touch on
 * the type-33 carousel must stop its auto-scroll.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.*
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeImageTextSnippetsTest {
    @Test
    fun imageTextRowsDoTheirJobs() {
        // The link text is also the started activity's data, so results read back as row numbers.
        fun go(link: String) = ActionItemData("deeplink", link)
        val list = homeList(
            ZV3ImageTextSnippetDataType22(go("22")), ZV3ImageTextSnippetDataType41(go("41"), listOf(CustomTagData(clickAction = go("pill")))),
            ImageTextSnippetDataType23(go("23")), ImageTextSnippetDataType37(ButtonData("G", go("37"))),
            ZImageTextSnippetDataType14(null, go("14"), 8),
            ImageTextSnippetDataType29(ImageTextSnippetDataType29.BottomContainer(ButtonData("E", go("29")))),
            ZTagLayout5Data(TagData(TextData("N"), clickAction = go("tag"))), ZV3ImageTextSnippetDataType10(LeftContainer(go("10"))),
            V3ImageTextSnippetDataType49(go("49")), ImageTextSnippetDataType18(go("18")), V3ImageTextSnippetDataType26(go("26")),
            ZV3ImageTextSnippetDataType34(null, ExpandCollapseConfig()), ZImageTextSnippetType3.Data(1),
            ZV3ImageTextSnippetType33.Data(), InteractiveSnippetDataType1("http://localhost:1/a"),
        )
        // All fifteen rows are fetched at once without scrolling, so each must already be laid out
        // in the list or rowView throws.
        val r = (0..14).map { rowView(list, it) }
        val card = r[11] as ZV3ImageTextSnippetType34
        val snippet = r[14] as InteractiveSnippetType1
        // Clicks run in list order; the type-41 row's first child is its pill, clicked before the
        // row itself.
        listOf(r[0], (r[1] as ViewGroup).getChildAt(0), r[1], r[2], (r[3] as ImageTextSnippetType37).bottomButton, r[4], (r[5] as ImageTextSnippetType29).endButton,
            r[6], r[7], r[8], (r[9] as ImageTextSnippetType18).overlayImage, r[10], card, card.header, snippet, snippet.snippetContainer).forEach { it.performClick() }
        val home = shadowOf(list.context as android.app.Activity)
        // Starts come back most recent first: "26" from the last linked click on row 10, "22" from
        // the first on row 0.
        assertEquals("26 18 49 10 tag 29 14 37 23 41 pill 22", (0..11).joinToString(" ") { home.nextStartedActivity.dataString })
        // The type-14 data's third argument, 8, appears as the image container's left margin.
        assertEquals(8, ((r[4] as ZImageTextSnippetType14).imageContainer!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(View.VISIBLE, (r[6] as ZTagLayout5).tagView.visibility)
        assertTrue(card.button.isChecked)
        assertEquals(View.GONE, card.collapseView.visibility)
        // The type-3 data's 1 shows up as the subtitle's max lines.
        assertEquals(1, (r[12] as ZImageTextSnippetType3).subtitleView.maxLines)
        val carousel = r[13] as ZV3ImageTextSnippetType33
        // Auto-scrolling runs from binding, before any touch.
        assertTrue(carousel.isAutoScrolling)
        // A touch-down at time 0 and position (0, 0), with no meta state, is enough to stop
        // auto-scrolling.
        carousel.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(carousel.isAutoScrolling)
        assertTrue(snippet.currentData!!.isAnimationPlayed)
        // The root click and the snippet container click are counted apart, one each.
        assertEquals(1 to 1, snippet.rootClicks to snippet.snippetClicks)
    }
}
