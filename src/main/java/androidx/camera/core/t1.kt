/*
 * Class t1 uses mode a, or whichever interface fires, to decide what b and c are. Its resolver
 * either parks the completer in an AtomicReference for later completion, or asks a texture view
 * component for a surface and completes with the value its callback delivers. The other callbacks
 * turn cache byte counts into a percentage for a quiz video, log an app update failure, or forward
 * a player event.
 */
package androidx.camera.core

import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.zomato.appupdate.helpers.AppUpdateTracker
import com.zomato.gamification.trivia.quiz.QuizVideoViewModel
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class t1(
    val a: Int,
    val b: Any?,
    val c: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, com.google.android.exoplayer2.util.q.a_2<Any>, OnFailureListener, com.google.android.exoplayer2.upstream.cache.f_2.a_2 {
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (a) {
            0 -> {
                val ref = b as AtomicReference<Any?>
                // Mode 0 leaves the future pending until whoever reads the reference completes it.
                // The tag names the future.
                val tag = c as String?
                ref.set(completer)
                "$tag-status"
            }
            else -> {
                val textureViewImpl = b as androidx.camera.view.g0
                val surface = c as Surface?
                x0.a("TextureViewImpl")
                val executor = androidx.camera.core.impl.utils.executor.a_2.a()
                // The completer is resolved with whatever value the callback receives, and the
                // callback runs on the executor obtained above.
                textureViewImpl.h.a(surface, executor) { completer.set(it) }
                "provideSurface[request=${textureViewImpl.h} surface=${surface}]"
            }
        }
    }

    public override fun a(length: Long, bytesCached: Long, newBytesCached: Long) {
        val viewModel = b as QuizVideoViewModel
        val url = c as String
        val COMPLETION_PERCENTAGE: Float = 100.0f
        // Progress is cached bytes over total length, times 100, so 512 of 1024 gives 50. A length
        // of 0 yields NaN or Infinity, and neither equals 100.
        viewModel.videoCachingProgress = bytesCached.toFloat() / length * COMPLETION_PERCENTAGE
        val progress = viewModel.videoCachingProgress
        // Reports the event once the whole video is cached
        if (progress == COMPLETION_PERCENTAGE) {
            // The check needs exact float equality, which is reached when bytesCached equals
            // length.
            viewModel.videoCachedLiveData.postValue(true)
            val event = EventTable.builder()
            event.eventName = "trivia_video_caching"
            event.firstValue = "caching_completed"
            event.secondValue = "source_quiz"
            event.thirdValue = url
            Jumbo.trackEvent(event.build())
        }
    }

    public override fun onFailure(exception: Exception) {
        val tracker = b as AppUpdateTracker?
        val metadata = c as HashMap<String, Any>
        // A null tracker skips logging without any error.
        tracker?.logFailure("APP_UPDATE_INFO_FAILED", exception, metadata)
    }

    public override fun invoke(obj: Any?) {
        (obj as com.google.android.exoplayer2.analytics.b_2).q0()
    }
}
