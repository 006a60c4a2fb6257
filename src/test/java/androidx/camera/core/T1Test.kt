/*
 * Exercises t1 with three kinds of argument, each call passing 0 first. The first is a reference
 * that receives a future completer. The second is a quiz video view model fed caching progress,
 * and the third is an app update tracker given a failure. Analytics events are observed through
 * Jumbo.queue, which tearDown clears after every test so events do not leak from one test to the
 * next.
 */
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.library.zomato.jumbo2.Jumbo
import com.zomato.appupdate.helpers.AppUpdateTracker
import com.zomato.gamification.trivia.quiz.QuizVideoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class T1Test {

    @After
    fun tearDown() {
        Jumbo.queue.clear()
    }

    @Test
    fun statusCompleterIsHandedOutUnderItsTag() {
        val ref = AtomicReference<Any?>()
        // The tag passed here must appear in the future's description as "preview-status".
        val future = CallbackToFutureAdapter.getFuture(t1(0, ref, "preview"))
        assertTrue(future.toString().contains("preview-status"))
        @Suppress("UNCHECKED_CAST")
        (ref.get() as CallbackToFutureAdapter.Completer<Any?>).set("ok")
        assertEquals("ok", future.get())
    }

    @Test
    fun quizVideoIsReportedCachedOnlyAtAHundredPercent() {
        val viewModel = QuizVideoViewModel()
        // 512 of 1024 gives the 50 expected below; at this point no event is queued yet.
        t1(0, viewModel, "https://cdn/quiz.mp4").a(1024, 512, 512)
        assertEquals(50f, viewModel.videoCachingProgress)
        assertTrue(Jumbo.queue.isEmpty())
        t1(0, viewModel, "https://cdn/quiz.mp4").a(1024, 1024, 512)
        // The cached flag is checked only after the main looper runs its posted work.
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.videoCachedLiveData.value)
        val event = Jumbo.queue.single()
        assertEquals("trivia_video_caching", event.eventName)
        assertEquals("https://cdn/quiz.mp4", event.fields["var3"])
    }

    @Test
    fun appUpdateInfoFailureIsLoggedUnlessThereIsNoTracker() {
        // A null tracker is expected to log nothing.
        t1(0, null, hashMapOf<String, Any>()).onFailure(IllegalStateException("no store"))
        assertTrue(Jumbo.queue.isEmpty())
        t1(0, AppUpdateTracker(), hashMapOf<String, Any>("flow" to "flexible")).onFailure(IllegalStateException("no store"))
        assertEquals("APP_UPDATE_INFO_FAILED", Jumbo.queue.single().eventName)
        assertNull(QuizVideoViewModel().videoCachedLiveData.value)
    }
}
