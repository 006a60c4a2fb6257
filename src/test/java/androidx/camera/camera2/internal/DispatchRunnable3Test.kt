/*
 * Robolectric tests of timed UI and location behaviour. Each test starts a screen, fragment or
 * view, advances the paused main looper by a set number of milliseconds with idle(ms), and checks
 * whether delayed work has run yet. show() hosts every fragment in its own fresh FragmentActivity.
 * Delay constants read from the classes under test set how far the clock must move.
 */
package androidx.camera.camera2.internal

import android.location.Location
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitManager
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.tracking.LocationSnappingTracker
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchRunnable3Test {

    /**
     * idleFor runs every task due within the given time, so work posted with a delay is seen only
     * once the clock has moved at least that far.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Fragment> show(fragment: T): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun searchHintsStartFlippingAfterThePageShows() {
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().get()
        activity.setSearchHints(listOf("Search for biryani", "Search for pizza"))
        // Flipping must not start as soon as the hints are set; it may start only after
        // SEARCH_HINT_FLIP_DELAY.
        assertFalse(activity.binding!!.searchBar!!.viewFlipper!!.isFlipping)
        idle(ResMenuCartActivity.SEARCH_HINT_FLIP_DELAY)
        assertTrue(activity.binding!!.searchBar!!.viewFlipper!!.isFlipping)
    }

    @Test
    fun homeTabIndicatorMovesUnderTheSelectedTabOnceSized() {
        val bar = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get().getBottomNavigationBar()
        bar.setTabs(listOf(com.zomato.android.zcommons.tabbed.data.Tab(), com.zomato.android.zcommons.tabbed.data.Tab()))
        bar.indicator.selectedPosition = 1
        idle(100)
        // Two tabs across an exact 400 px width make each tab 200 px wide, so with tab 1 selected
        // the indicator is expected at translationX 200.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 40)
        // idle(0) runs only work that is already due, which here is what the layout pass posted.
        idle(0)
        assertEquals(200f, bar.indicator.translationX)
    }

    @Test
    fun homeListShowsItsHeldBackItemAfterADelay() {
        val shown = show(HomeListFragment())
        assertNull(shown.getViewModel().showItemWithDelayLD.value)
        // Advancing exactly by showItemDelay is enough to release the held-back item into the live
        // data.
        idle(shown.showItemDelay)
        assertNotNull(shown.getViewModel().showItemWithDelayLD.value)
    }

    @Test
    fun storyProgressRunsAndMenuStoriesHeaderNudgesUp() {
        val story = show(ZStoryFragmentType3())
        assertEquals(0, story.progressBar!!.progress)
        // The extra 100 ms past the story length leaves room for the last progress tick, so
        // progress reaches 100.
        idle(ZStoryFragmentType3.STORY_DURATION + 100)
        assertEquals(100, story.progressBar!!.progress)
        val stories = show(MenuStoriesFragment())
        idle(MenuStoriesFragment.HEADER_NUDGE_DELAY + 400)
        // The header is expected to sit 100 px above its rest position, within 0.1 px, once the
        // nudge delay plus 400 ms has passed.
        assertEquals(-100f, stories.headerView!!.translationY, 0.1f)
    }

    @Test
    fun gpsFixOffersSnappingOnlyForAnUnconfirmedLocation() {
        val kit = LocationKitManager.getInstance()
        // A fix accuracy of 25 against a threshold of 50 gives a fix the repo may snap to; the
        // single config in the list is the one it must publish.
        kit.setAccuracyThreshold(50f)
        kit.locationData.lastLocation = Location("gps").apply { accuracy = 25f }
        val near = ZomatoLocation.AccuracySnappingConfig(30)
        kit.locationData.gpsSnappingConfig = ZomatoLocation.GPSSnappingConfig(listOf(near))

        val repo = ConfirmLocationRepo(4)
        repo.updateLocation(null, ZomatoLocation(), false)
        // updateLocation posts its result, so the looper is advanced before the live data is read.
        idle(10)
        assertEquals(near, repo.snappingConfigLiveData.value)
        assertTrue(repo.snappingCheckDone)

        // skippedCount is a static counter that other tests can change, so the check compares
        // against the value read here and not a fixed number.
        val skipped = LocationSnappingTracker.skippedCount
        val confirmed = ConfirmLocationRepo(4)
        confirmed.updateLocation(null, ZomatoLocation().apply { isConfirmedByUser = true }, false)
        idle(10)
        // A location the user has confirmed gets no snapping config and counts one skip, yet the
        // check is still marked done.
        assertNull(confirmed.snappingConfigLiveData.value)
        assertEquals(skipped + 1, LocationSnappingTracker.skippedCount)
        assertTrue(confirmed.snappingCheckDone)
    }

    @Test
    fun restaurantCardPressHeldPastTheTimeoutIsALongPress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ZV2RestaurantCardType4(activity).also { activity.setContentView(it) }
        val now = SystemClock.uptimeMillis()
        // The press starts with an ACTION_DOWN at (1, 1) whose down time and event time are both
        // now.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(100)
        assertFalse(card.isLongPressed)
        // One more long-press timeout on top of the first 100 ms takes the total past the timeout,
        // so the press now counts as long.
        idle(android.view.ViewConfiguration.getLongPressTimeout().toLong())
        assertTrue(card.isLongPressed)
    }
}
