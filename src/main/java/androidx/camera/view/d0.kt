/*
 * Wraps one target object so it can serve as a future resolver, listener event, seek timestamp
 * converter, cache progress listener, refresh listener or success listener. Each override casts
 * target to the type it needs, so a mismatched target fails with a ClassCastException.
 */
package androidx.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.l0
import com.google.android.gms.tasks.OnSuccessListener
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment

class d0(private val target: Any) :
    CallbackToFutureAdapter.Resolver<Void>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    CacheWriter.ProgressListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?> {

    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long,
    ) {
        val listener = (target as com.google.android.exoplayer2.offline.l_2).e

        // Progress is dropped when the target has no listener set.
        if (listener != null) {
            // Request lengths of -1 and 0 yield -1 instead of a division; otherwise, for example,
            // 50 of 200 bytes gives 25.0.
            val downloadPercentage: Float =
                if (requestLength == -1L || requestLength == 0L)
                    -1.0f
                else
                    bytesCached * 100.0f / requestLength

            (listener as com.google.android.exoplayer2.offline.e_2.d_2).b(requestLength, downloadPercentage, bytesCached)
        }
    }

    /**
     * Stores the completer in the target's k so the future can be completed later; the returned
     * string is the adapter's debug tag for that future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        (target as g0)
            .k
            .set(completer)

        return "textureViewImpl_waitForNextFrame"
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.google.android.exoplayer2.extractor.l_2).run {
            // Multiplies timeUs by e and divides by 1,000,000 before passing it to l0.j with
            // bounds 0 and j - 1; e.g. timeUs 500000 with e 44100 gives 22050.
            l0.j(timeUs * e / 1000000L, 0L, j - 1L)
        }
    }

    override fun invoke(target1: Any?) =
        (target1 as Player.Listener).onMetadata(target as Metadata)

    /**
     * Notifies the library delegate first, then asks the view model for fresh data.
     */
    override fun onRefresh() =
        (target as FeedFragment).run {
            QuickDeliveryLib.getDelegate().onRefresh()

            getViewModel().fetchRefreshData()
        }

    override fun onSuccess(result: Any?) {
        (target as Function1<Any?, *>).invoke(result)
    }

}
