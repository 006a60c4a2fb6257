/*
 * Robolectric tests for three screen pieces, hosted either in a HomeActivity or in the activity
 * that a deep link opens: a list item animator, a price range filter run through c0, and a
 * location search sheet. Each test drives its piece directly and then lets the main looper run, so
 * posted work and animations finish before the views are read. The range test reuses one item list
 * for two fragments. This compares a titled five-item container with an untitled two-item one.
 */
package androidx.camera.camera2.internal.compat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.PitstopRangeSeekBar
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class C0Test {

    @Test
    fun aChangedRowCrossFadesAndTheAnimatorSettles() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val old = object : RecyclerView.ViewHolder(View(activity)) {}
        val new = object : RecyclerView.ViewHolder(View(activity)) {}
        // The start and end coordinates are all equal, so there is nothing to translate and only
        // the alpha fade is checked.
        val animator = SqueezeItemAnimator()
        animator.animateChange(old, new, 0, 0, 0, 0)
        animator.runPendingAnimations()
        // The pending change must leave changesList as soon as runPendingAnimations is called,
        // before any time passes.
        assertEquals(0, animator.changesList.size)
        // One second gives the fade time to end. Afterwards both holders must be back at full
        // alpha, so no item view is left faded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(animator.isRunning)
        assertEquals(1f, old.itemView.alpha)
        assertEquals(1f, new.itemView.alpha)
    }

    @Test
    fun theRangeFilterSpansItsAppliedItemsOrEverything() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = FilterV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "filter").commitNow()
        // The range bar and its container are set by hand before run, so the test can read them
        // back afterwards.
        fragment.rangeBar = PitstopRangeSeekBar(activity)
        fragment.rangeContainer = View(activity)
        // Items "2" and "4" are the applied ones, and each item carries a price label. The same
        // list is used again for the second fragment.
        val items = listOf("1", "2", "3", "4", "5").map { FilterObject.FilterItem(it, isApplied = it == "2" || it == "4", textData = TextData("Rs $it")) }
        c0(9, fragment, FilterObject.FilterContainer(TextData("Price"), items)).run()
        // With five titled items and "2" and "4" applied, the expected span is 2 to 4 and the
        // range row is shown.
        assertEquals(2 to 4, fragment.startIndex to fragment.endIndex)
        assertEquals(View.VISIBLE, fragment.rangeContainer?.visibility)

        val two = FilterV14Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "two").commitNow() }
        two.rangeContainer = View(activity)
        // With only two items and no title, the range row must be hidden.
        c0(9, two, FilterObject.FilterContainer(null, items.take(2))).run()
        assertEquals(View.GONE, two.rangeContainer?.visibility)
    }

    @Test
    fun theLocationSearchSheetFocusesItsSearchFieldOnceShown() {
        val link = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://location_search_sheet"))!!
        val activity = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        // executePendingTransactions makes sure the sheet added by the link is present before it
        // is looked up. single() also fails if the link added more than one fragment.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.fragments.single() as GenericLocationSearchBottomSheet
        // Focus is checked only after the looper drains, because the focus request is expected to
        // be posted.
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.searchBar!!.editText.hasFocus())
    }
}
