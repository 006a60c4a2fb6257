/*
 * Robolectric tests that drive real views and fragments on a host activity and check what they
 * show. Each test builds its subject and feeds it data. It then drains the main looper through
 * idle() before asserting, because much of the work under test is posted rather than done inline.
 * The shared activity is a property, so JUnit's fresh instance per test gives every test its own.
 * The restaurant test builds its own activity because it calls methods that only that activity
 * has.
 */
package androidx.camera.core

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.application.zomato.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantFragment
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View

@RunWith(RobolectricTestRunner::class)
class E1Test {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Runs every task already due on the main looper without moving the clock, so posted layout
     * work finishes while delayed tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rangeFilterShowsItsStopsAndFallsBackToTheLastWhenTheKeptItemIsGone() {
        val fragment = DiningFilterFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The kept item's key matches none of the three items, which forces the fallback path.
        fragment.selectedFilterItem = FilterObject.FilterItem(key = "gone")
        val items = listOf("1", "2", "3").map { FilterObject.FilterItem(key = it, textData = TextData("$it km")) }
        fragment.showRangeFilter(FilterObject.FilterContainer(TextData("Distance"), items))
        idle()
        val bar = fragment.rangeBar!!
        assertEquals(3, bar.pitstopCount)
        // Index 2 holds the second item's text, so labels are expected one place after their
        // items.
        assertEquals("2 km", bar.pitstopLabels[2])
        // Stops count from one, so with the kept item missing the expected selection is 3, the
        // last of three.
        assertEquals(3, bar.selectedPitstop)
        // The shown value is the fallback item's text with " +" appended, so "3 km" reads as "3 km
        // +".
        assertEquals("3 km +", fragment.selectedValueView!!.text.toString())
        assertEquals(View.VISIBLE, fragment.filterContainerView!!.visibility)
        bar.choosePitstop(2)
        // Choosing stop 2 is expected to write the matching item, key "2", back as the kept
        // selection.
        assertEquals("2", fragment.selectedFilterItem!!.key)
        // The same container with only two items is expected to hide the whole filter.
        fragment.showRangeFilter(FilterObject.FilterContainer(TextData("Distance"), items.take(2)))
        idle()
        assertEquals(View.GONE, fragment.filterContainerView!!.visibility)
    }

    @Test
    fun faqToolbarShowsItsStepsOnceLaidOut() {
        val toolbar = GenericFaqToolbar(activity)
        activity.setContentView(toolbar)
        // With four steps of which one is complete, only the first step view should be selected.
        toolbar.setStepperData(ZTimelineProgressStepperData(totalSteps = 4, completedSteps = 1))
        // The step views are read only after the looper drains, because the stepper is expected to
        // build them once laid out.
        idle()
        assertEquals(4, toolbar.progressStepper.childCount)
        assertEquals(listOf(true, false, false, false), (0 until 4).map { toolbar.progressStepper.getChildAt(it).isSelected })
    }

    @Test
    fun restaurantShowsTabsOrTheCollapsingToolbar() {
        val restaurant = Robolectric.buildActivity(RestaurantActivity::class.java).setup().get()
        val fragment = RestaurantFragment()
        restaurant.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Set before showTabs so the activity has this fragment to act on; every assertion below
        // reads this fragment's views.
        restaurant.restaurantFragment = fragment
        // With two tab items the tab bar is expected to replace the collapsing toolbar and hold
        // one child per item.
        restaurant.showTabs(BaseTabSnippet(items = listOf(BaseTabSnippetItem("a"), BaseTabSnippetItem("b"))))
        idle()
        assertEquals(View.VISIBLE, fragment.appBarLayout!!.visibility)
        assertEquals(View.GONE, fragment.collapsingToolbarLayout!!.visibility)
        assertEquals(2, fragment.tabSnippetView!!.childCount)
        // A null snippet is expected to undo that, hiding the tabs and showing the collapsing
        // toolbar again.
        restaurant.showTabs(null)
        idle()
        assertEquals(View.GONE, fragment.tabSnippetView!!.visibility)
        assertEquals(View.VISIBLE, fragment.collapsingToolbarLayout!!.visibility)
    }

    @Test
    fun surfaceRequestsReachThePreviewProvider() {
        val received = mutableListOf<SurfaceRequest>()
        // The provider only records what it is given, so the list shows which requests arrived and
        // how many.
        val view = PreviewView().apply { mSurfaceProvider = Preview.SurfaceProvider { received += it } }
        val request = SurfaceRequest()
        e1(1, PreviewView.a(view), request).run()
        // assertSame demands the very request object, and single() fails if none or more than one
        // arrived.
        assertSame(request, received.single())
    }
}
