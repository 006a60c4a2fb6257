/*
 * Checks AeroBarPageChangeListener through the real home screen. controller finds the multi-card
 * aerobar, gives it three pages and returns its controller. listener pulls out, by reflection, the
 * listener the controller registered on its ViewPager. The tests call the listener's callbacks
 * directly and read the shared AeroBar.pagerState and AeroBarSelectionHelper.selected.
 */
package com.zomato.android.zcommons.aerobar

import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AeroBarPageChangeListenerTest {

    /**
     * There are three pages named res0, res1 and res2, so indexes 0 to 2 are valid and 5 is out of
     * range.
     */
    private val pages = List(3) { AeroBarData("res$it") }

    /** The home's aerobar showing [pages]: its pager's controller. */
    private fun controller(): AeroBarController {
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        val bar = home.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<MultiCardAeroBarView>(AeroBarHelper.AERO_BAR_TAG)
        bar.aeroBarData = MultiCardAeroBarView.MultiCardData(pages, null)
        // pagerState is shared across screens, so userDragging is reset before each test uses it.
        AeroBar.pagerState.userDragging = false
        return bar.controller
    }

    /** The page listener the controller set on its pager. */
    private fun AeroBarController.listener() = (ViewPager::class.java.getDeclaredField("mOnPageChangeListeners")
        .apply { isAccessible = true }.get(viewPager) as List<*>).filterIsInstance<AeroBarPageChangeListener>().single()

    @Test
    fun firstScrollSelectsThePageAndSelectionIgnoresOutOfRange() {
        val controller = controller()
        val listener = controller.listener()
        // The first onPageScrolled both selects page 0 and marks the controller initialized.
        listener.onPageScrolled(0, 0f, 0)
        assertSame(pages[0], AeroBarSelectionHelper.selected)
        assertTrue(controller.initialized)
        // Later scrolls still update pagerState.position but no longer change the selection.
        listener.onPageScrolled(2, 0f, 0)
        assertEquals(2, AeroBar.pagerState.position)
        assertSame(pages[0], AeroBarSelectionHelper.selected)
        // onPageSelected ignores 5, which lies past the three pages, and keeps the old selection.
        listener.onPageSelected(5)
        assertSame(pages[0], AeroBarSelectionHelper.selected)
        listener.onPageSelected(1)
        assertSame(pages[1], AeroBarSelectionHelper.selected)
    }

    @Test
    fun autoScrollPausesWhileDraggedAndResumesWhenIdle() {
        val controller = controller()
        val listener = controller.listener()
        // Dragging turns auto-scroll off and sets userDragging; the idle state below turns
        // auto-scroll back on.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING)
        assertFalse(controller.viewPager.autoScrollEnabled)
        assertTrue(AeroBar.pagerState.userDragging)
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
        assertTrue(controller.viewPager.autoScrollEnabled)
        // Moving the clock on 3.5 seconds lets auto-scroll advance the pager from item 0 to item
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, controller.viewPager.currentItem)
    }
}
