/*
 * Robolectric tests for the gold cart page opened through its deeplink. One serves a cart and
 * checks its rows, the disabled cart button, the proceed deeplink and the offset from
 * CartItemOffsetCalculator. The other runs CartDeferredRunnable on a view that sticks out past the
 * right edge and records the adapter change payload it sends.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GoldCartFragmentTest {

    /**
     * Opens the link in a host activity and idles so the fragment transaction runs, then finds the
     * fragment by its class-name tag.
     */
    private fun show(): GoldCartFragment {
        val host = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://gold_cart")
        ShadowLooper.idleMainLooper()
        return host.supportFragmentManager.findFragmentByTag(GoldCartFragment::class.java.name) as GoldCartFragment
    }

    @Test
    fun theLoadedCartShowsItsRowsAndButtonsAndOffsetWithoutVisibleRowsLeavesTheSheetLessTheFallbackSpan() {
        // The response has two rows, a cart button title, a proceed deeplink and
        // cart_button_enabled set to false.
        val server = com.application.zomato.app.serveApi("""{"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Gold for 3 months"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Gold for a year"}}}],"cart_button":{"title":"Pay 99"},
            "proceed_button":{"clickAction":{"type":"deeplink","data":{"url":"zomato://pay"}}},"cart_button_enabled":false}""")
        val fragment = show()
        com.application.zomato.app.awaitMain { fragment.getAdapter().itemCount > 0 }
        assertEquals("/gold/cart?lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "Gold for 3 months", "Gold for a year")
        assertEquals("Pay 99", fragment.binding!!.cartButton!!.checkoutView.text.toString())
        org.junit.Assert.assertTrue(fragment.binding!!.cartButton!!.isButtonDisabled)
        // Although the cart button is disabled, tapping the bottom view still opens the proceed
        // deeplink.
        fragment.binding!!.bottomView.performClick()
        assertEquals("zomato://pay", org.robolectric.Shadows.shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
        val fallback = fragment.resources.getDimensionPixelOffset(R.dimen.size_150)
        val sheet = (ViewUtils.getScreenHeight() * fragment.heightRatio).toInt()
        // Expected offset is max(sheet − fallback, fallback). For example, a sheet of 600 and a
        // fallback of 150 give 450, while a sheet of 250 would give 150.
        assertEquals(maxOf(sheet - fallback, fallback), CartItemOffsetCalculator(fragment).computeOffset(3, 4))
    }

    @Test
    fun itemPastTheRightEdgeIsScrolledBackWithPageSpacing() {
        val fragment = show()
        val payloads = mutableListOf<Any?>()
        fragment.getAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads += positionStart to payload
            }
        })
        val width = fragment.resources.displayMetrics.widthPixels
        val view = View(fragment.requireContext())
        // The view spans from 50 px left of the screen's right edge to 20 px past it.
        view.layout(width - 50, 0, width + 20, 10)
        CartDeferredRunnable(view, fragment, 2).run()
        val spacing = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        // One change is expected, at position 2, asking to scroll by the 20 px overflow plus the
        // page side spacing.
        assertEquals(listOf(2 to HorizontalListVR.HorizontalVRPayload.ScrollToOffset(20 + spacing)), payloads)
    }
}
