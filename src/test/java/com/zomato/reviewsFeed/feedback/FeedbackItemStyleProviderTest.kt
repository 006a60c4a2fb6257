/*
 * Checks that the feedback screen's list decoration reads each row's own background colour. A row
 * that implements BackgroundColorProvider with a hex colour gives back that colour as a colour
 * int. A plain row, a row whose colour is null, and a position past the end of the list all give
 * null.
 */
package com.zomato.reviewsFeed.feedback

import android.graphics.Color
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackItemStyleProviderTest {

    /**
     * Coloured supplies bgColor through BackgroundColorProvider, while Plain does not implement
     * that interface, so the provider has no colour to read from it.
     */
    private class Coloured(override val bgColor: ColorData?) : UniversalRvData, BackgroundColorProvider
    private class Plain : UniversalRvData

    @Test
    fun feedbackRowsArePaintedInTheirOwnColour() {
        val fragment = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().supportFragmentManager.fragments[0] as FeedbackFragment
        fragment.getFeedbackAdapter().setData(listOf(Coloured(ColorData(hex = "#FF0000")), Plain(), Coloured(null)))

        // Expects the first item decoration to be a SnippetDecorationHelper; the !! makes the test
        // fail outright if it has no decoration provider.
        val provider = (fragment.recyclerView.getItemDecorationAt(0) as SnippetDecorationHelper).decorationProvider!!
        assertEquals(Color.RED, provider.getBgColor(0))
        assertNull(provider.getBgColor(1))
        assertNull(provider.getBgColor(2))
        // Position 5 lies past the three rows set above, so an out-of-range index must give null
        // rather than throw.
        assertNull(provider.getBgColor(5))
    }
}
