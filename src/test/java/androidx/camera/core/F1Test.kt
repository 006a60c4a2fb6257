/*
 * Robolectric tests for two completion paths: the close future of a ProcessingImageReader, and the
 * pull-to-refresh handler of the home list fragment. Both reach into state that normal callers
 * leave alone, the stored close completer and the refresh layout's private listener, so they can
 * trigger the path directly.
 */
package androidx.camera.core

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.ordering.home.HomeListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class F1Test {

    @Test
    fun closeFutureCompletesThroughTheStoredCompleter() {
        val reader = ProcessingImageReader()
        // The future is taken first; the completer must already be stored by then, since the next
        // line dereferences it with !!.
        val future = reader.getCloseFuture()
        reader.mCloseCompleter!!.set(null)
        assertTrue(future.isDone)
    }

    @Test
    fun pullToRefreshOnTheHomeListMarksItAndAsksForAReload() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.lastPosition = 7
        var reloads = 0
        fragment.getViewModel().reloadRequests.observeForever { reloads++ }
        // SwipeRefreshLayout keeps its listener in a private field, so reflection fetches it and
        // the refresh fires without a gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.swipeRefreshLayout, "mListener").onRefresh()
        assertTrue(fragment.isPullToRefresh)
        // A refresh is expected to reset the remembered position from 7 to -1 and ask for exactly
        // one reload.
        assertEquals(-1, fragment.lastPosition)
        assertEquals(1, reloads)
    }
}
