/*
 * Robolectric test that loads the gold refund page through its deeplink with the API faked and
 * checks that the two fetched title rows are shown. It then checks that the background colour
 * provider on the list's first item decoration reports each row's own colour from the fragment's
 * current page data.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.graphics.Color
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.application.zomato.red.screens.refundMembership.data.RefundPageData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundSnippetDataProviderTest {
    /**
     * A minimal row type whose only content is a background colour, used to feed the provider
     * directly.
     */
    private class Row(override var bgColor: ColorData?) : UniversalRvData, BgColorProvider

    @Test
    fun refundRowsGetTheirOwnBackgrounds() {
        val server = serveApi("""{"items":[{"type":"title_rv","snippetData":{"titleData":{"text":"Refund of 500"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Credited in 5 days"}}}]}""")
        val fragment = openLink<FragmentHostActivity>("zomato://gold_refund").supportFragmentManager.fragments.single() as ProMembershipRefundFragment
        // Wait on the main thread until the fetched items arrive, then stop the server.
        awaitMain { fragment.refundPageData.items != null }
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "Refund of 500", "Credited in 5 days")
        // The provider is taken once; the later assertions show it reads the fragment's
        // refundPageData at call time, since replacing that data changes its answers.
        val provider = (fragment.recyclerView!!.getItemDecorationAt(0) as SnippetHelper).dataProvider
        // The title rows from the API carry no background, so position 0 gives null.
        assertNull(provider.getBackgroundColorAt(0))
        fragment.refundPageData = RefundPageData(listOf(Row(ColorData("blue"))))
        assertEquals(Color.BLUE, provider.getBackgroundColorAt(0))
        // Position 1 is past the single row and gives null rather than failing.
        assertNull(provider.getBackgroundColorAt(1))
    }
}
