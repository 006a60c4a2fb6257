/*
 * Checks two small cart helpers on their own. The payment-info tooltip tracker records events into
 * the shared OrderingTracker event list. BottomSheetItemsFilter turns a snippet response into the
 * list of items a sheet shows.
 */
package com.library.zomato.ordering.views

import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetItemsFilter
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartTooltipAndSheetFilterTest {

    @Test
    fun tooltipTracksNullsAsNullsAndTapWithSource() {
        // OrderingTracker.events is shared between tests, so it is cleared first; otherwise the
        // index 0 and 1 lookups below could read events left by other tests.
        OrderingTracker.events.clear()
        val helper = CartPaymentInfoToolTipTrackingHelperImpl(label = "pay")
        helper.trackImpression(null)
        helper.trackTap("cart", "icon")
        // A null impression payload is recorded as two null fields followed by the helper's label,
        // not dropped.
        assertEquals("cart_tooltip_impression" to listOf(null, null, "pay"), OrderingTracker.events[0])
        assertEquals("cart_tooltip_tap" to listOf("cart", "icon", null, "pay"), OrderingTracker.events[1])
    }

    @Test
    fun sheetFilterKeepsOnlyEmptySnippetsWithTheirOffsetFlag() {
        val empty = EmptySnippetData()
        // The config's shouldRemoveOffset flag is expected to be copied onto the kept
        // EmptySnippetData itself, which is why the check below reads it from the item.
        val kept = BottomSheetItemsFilter(SnippetResponseData(empty, SnippetConfig(shouldRemoveOffset = true)))
        assertEquals(listOf(empty), kept)
        assertEquals(true, empty.shouldRemoveOffset)
        // A response holding only a separator type yields an empty list.
        assertTrue(BottomSheetItemsFilter(SnippetResponseData(SnippetConfigSeparatorType())).isEmpty())
    }
}
