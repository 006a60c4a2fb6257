/*
 * Tests the shared list adapter's endless paging and footer, the carousel's neighbour prefetch,
 * and two x runnables, one for a camera view and one for a Firestore store. Each test sets up the
 * state the code reads, lets the main looper run posted work, then checks counters, adapter
 * contents or the store's maps. The paging test idles twice so that a repeated scroll check would
 * show up as a second load.
 */
package androidx.camera.view

import android.os.Looper
import android.util.Rational
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.j0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.local.c1
import com.google.firebase.firestore.local.j_2
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ImageSnippetClickHandler
import com.zomato.zimageloader.ZImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XTest {

    /**
     * Runs every task already due on the main looper; Robolectric does not run posted work until
     * asked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun listNearItsEndLoadsTheNextPageOnceAndAddsTheEndlessFooterOnce() {
        val activity = activity()
        val adapter = UniversalAdapter()
        // Ten rows with a prefetch distance of 4 put the list's end within reach as soon as the
        // rows are laid out.
        adapter.setData(List(10) { object : UniversalRvData {} })
        var loads = 0
        adapter.paginationListener = object : UniversalAdapter.PaginationListener {
            override fun getPreFetchDistance() = 4
            override fun canLoadMore() = true
            override fun loadMore(filters: Any?) { loads++ }
        }
        val footer = UniversalFooterViewRenderer.FooterData("Loading")
        adapter.infiniteListListener = object : UniversalAdapter.InfiniteListListener {
            override fun hasMoreItems() = true
            override val footerData = footer
        }
        activity.setContentView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        })
        // The first idle lays out and binds the rows. The second runs anything posted by that
        // pass, so a repeated load would raise loads above 1.
        idle()
        idle()
        assertEquals(1, loads)
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, adapter.loadMoreRequestState)
        // Eleven items is the ten rows plus one footer, so the footer is added only once.
        assertEquals(11, adapter.itemCount)
        // The footer must be the same object the listener returned, at the first index after the
        // data.
        assertTrue(adapter.getItemAtPosition(10) === footer)
    }

    @Test
    fun carouselSlideFetchesTheImagesBesideIt() {
        // Three slides are used so that slide 0 has a neighbour on each side once the list wraps
        // around.
        val slides = listOf("a", "b", "c").map { MediaSnippetType1Data(MediaSnippetType1Data.MediaContent(ImageData(url = it))) }
        val handler = ImageSnippetClickHandler(ImageSnippetClickHandler.CarouselData(slides))
        val activity = activity()
        val view = android.view.View(activity).also { activity.setContentView(it) }
        // The loader's prefetch list is shared, so it is cleared to hold only this test's URLs.
        ZImageLoader.prefetched.clear()
        handler.onSlideShown(view, 0)
        idle()
        // For slide 0, the expected fetches are c (the last slide) and then b (index 1).
        assertEquals(listOf("c", "b"), ZImageLoader.prefetched)
    }

    @Test
    fun displayRotationTurnsTheUseCasesAndTheCropAspect() {
        val view = f_2()
        // The crop aspect starts at 4/3 so the expected turn can be seen as 3/4.
        view.d.r = Rational(4, 3)
        x(w.c_2(b_2(view)), 1, 0).run()
        // Rotation 1 is expected to reach all three use cases e, d and f.
        assertEquals(1, view.e.f.h(0))
        assertEquals(1, view.d.f.h(0))
        assertEquals(1, view.f.f.h(0))
        // The test expects the aspect to turn from 4/3 to 3/4 along with the rotation.
        assertEquals(Rational(3, 4), view.d.r)
    }

    @Test
    fun releasedTargetDropsItsKeysAndItself() {
        val store = j_2(null, null)
        val target = c1("query", 7)
        // Target 7 is registered in j by id and in k by its query, and owns two document keys in
        // h.
        store.j.put(7, target)
        store.k["query"] = 7
        store.h.keys[7] = listOf("doc/1", "doc/2")
        // Running x with the store, target id 7 and code 1 is expected to report both keys and the
        // target as removed, then clear both lookups.
        x(store, 7, 1).run()
        assertEquals(listOf<Any>("doc/1", "doc/2"), store.a.f().removedKeys)
        assertEquals(listOf(target), store.a.f().removedTargets)
        assertNull(store.j.get(7))
        assertTrue(store.k.isEmpty())
    }
}
