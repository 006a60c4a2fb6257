/*
 * Tests the behaviour that callers see from the d0 wrappers and from the feed screen's
 * pull-to-refresh. Each d0 test builds the wrapped object, sets only the fields the expected
 * result depends on, and checks the values, futures or listener calls that come out. The refresh
 * test reads tracker events inside the request observer, so the expected order proves that
 * tracking happens before the fetch is posted.
 */
package androidx.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.l_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.offline.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class D0Test {

    @Test
    fun downloadProgressIsAPercentOrMinusOneForAnUnknownLength() {
        val heard = ArrayList<Float>()
        val notifier = com.google.android.exoplayer2.offline.l_2()
        // No listener is set on notifier.e yet, so this call must not throw, and the expected list
        // has no entry for it.
        d0(notifier).onProgress(1000, 250, 10)
        notifier.e = e_2.d_2 { _, percent, _ -> heard.add(percent) }
        // Worked number: 250 of a total of 1000 is expected to give 25f.
        d0(notifier).onProgress(1000, 250, 10)
        // A total of -1 or 0 is expected to give -1 and not a division result, so a zero total
        // never divides.
        d0(notifier).onProgress(-1, 250, 10)
        d0(notifier).onProgress(0, 250, 10)
        assertEquals(listOf(25f, -1f, -1f), heard)
    }

    @Test
    fun playerAndCameraStepsForwardTheirValues() {
        val seekMap = l_2().apply { e = 44100; j = 30000 }
        // The expected values match time × e / 1,000,000. For example, 500000 × 44100 / 1,000,000
        // = 22050, while 5000000 would give 220500 and is expected to stop at j − 1 = 29999.
        assertEquals(22050L, d0(seekMap).timeUsToTargetTime(500000))
        assertEquals(29999L, d0(seekMap).timeUsToTargetTime(5000000))
        val textureView = g0()
        // The test expects the future's toString to carry the tag text, and textureView.k to be
        // set once the future is created.
        assertTrue(CallbackToFutureAdapter.getFuture(d0(textureView)).toString().contains("textureViewImpl_waitForNextFrame"))
        assertTrue(textureView.k.get() != null)
        val metadata = Metadata()
        var heard: Metadata? = null
        d0(metadata).invoke(object : Player.Listener {
            override fun onMetadata(metadata: Metadata) { heard = metadata }
        })
        assertSame(metadata, heard)
    }

    @Test
    fun pullingTheFeedTellsTheHostThenRefetches() {
        val events = ArrayList<String>()
        // The tracker's event list is shared, so it is cleared here to keep events from earlier
        // tests out of the expected list.
        com.library.zomato.ordering.analytics.OrderingTracker.events.clear()
        val activity = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FeedFragment
        fragment.getViewModel().feedRequestLiveData.observeForever {
            events.addAll(com.library.zomato.ordering.analytics.OrderingTracker.events.map { e -> e.first })
            events.add("fetch $it")
        }
        // The view keeps its OnRefreshListener in the private field mListener and has no getter,
        // so the test reads that field by reflection and fires onRefresh as a pull would.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(fragment.requireView()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The tracking event is copied into events before "fetch true", which shows it was logged
        // before the request value was posted.
        assertEquals(listOf("quick_delivery_feed_refresh", "fetch true"), events)
    }
}
