/*
 * Robolectric tests for the login, OTP, hand cricket and quiz screens, and for work run through
 * DispatchingRunnable on camera, codec and Sceneform objects. The screen tests open an activity or
 * fragment, drain the main looper, and then check focus, toolbar text, analytics queues or
 * LiveData values. The DispatchingRunnable tests run the same step twice. This checks what must
 * happen only once, what changes on the second pass, and what waits for a condition. The hand
 * cricket test moves the clock 1000 ms twice, so queued states can be seen reaching the display
 * one step apart.
 */
package androidx.camera.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.internal.j_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.google.android.exoplayer2.mediacodec.g_2
import com.library.zomato.jumbo2.Jumbo
import com.zomato.gamification.handcricket.gameplay.HCGamePlayRepo
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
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
class DispatchingRunnableTest {
    /**
     * Runs every task that is due on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun emailLoginOffersTheHintAndFallsBackToTheEmailField() {
        val intent = Intent().putExtra(ZomatoActivity.EXTRA_LOGIN_TYPE, "email")
        val login = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        idle()
        // The last recorded analytics event must be the email popup opening, and the email field
        // must hold focus.
        assertEquals("EmailPopOpened", LoginAnalytics.events.last().first)
        assertTrue(login.viewBinding.emailInput.editText!!.hasFocus())
    }

    @Test
    fun otpToolbarOffersSkipWhichClosesTheScreen() {
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java).setup().get()
        idle()
        assertEquals("OTP verification", otp.toolbarTitle.text.toString())
        assertEquals("Skip", otp.toolbarAction.text.toString())
        // Showing Skip is expected to queue its impression event in Jumbo.
        assertEquals("EVENT_OTP_SKIP_IMPRESSION", Jumbo.queue.last().eventName)
        otp.toolbarAction.performClick()
        // Skip must finish the screen with RESULT_CANCELED.
        assertTrue(otp.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(otp).resultCode)
    }

    @Test
    fun handCricketShowsEachStateInTurn() {
        val repo = HCGamePlayRepo(1000)
        // Two states arrive back to back. At first, latest shows only "over 1", and "over 2" is
        // held back.
        repo.onStateReceived("over 1")
        repo.onStateReceived("over 2")
        assertEquals("over 1", repo.getLatestStateLiveData().value)
        // After 1000 ms, "over 1" is displayed and "over 2" becomes latest. Another 1000 ms puts
        // "over 2" on display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("over 1", repo.getDisplayedStateLiveData().value)
        assertEquals("over 2", repo.getLatestStateLiveData().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("over 2", repo.getDisplayedStateLiveData().value)
    }

    @Test
    fun quizFinishesWhenItsTimeIsUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val quiz = TriviaQuizFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, quiz).commitNow()
        // The time-up handler is called directly instead of waiting for a real timer.
        quiz.onQuizTimeUp()
        idle()
        assertFalse(quiz.quizController!!.isRunning)
        assertEquals(true, quiz.getViewModel().quizFinishedLD.value)
    }

    @Test
    fun jpegProcessorClosesOnceWhenIdle() {
        val capture = ImageCapture()
        var closes = 0
        val processor = j_2().apply { g = AutoCloseable { closes++ } }
        // The processor is set on capture so that the runnable built from capture can reach it.
        capture.B = processor
        // getFuture calls the block at once, so the completer is stored in processor.i before
        // either run.
        val closed = CallbackToFutureAdapter.getFuture<Any?> { processor.i = it; "close" }
        DispatchingRunnable(capture, 0).run()
        // The second run must not close the processor again. closes stays at 1, and the close
        // future is done.
        DispatchingRunnable(capture, 0).run()
        assertEquals(1, closes)
        assertTrue(processor.e && closed.isDone)
    }

    @Test
    fun codecFlushCompletesAtZeroAndFailsBelow() {
        val callback = g_2().apply { k = 1 }
        // Starting from k = 1, the first run completes one flush with no error, and the second run
        // is expected to record an error.
        DispatchingRunnable(callback, 7).run()
        assertEquals(1, callback.flushesCompleted)
        assertNull(callback.error)
        DispatchingRunnable(callback, 7).run()
        assertNotNull(callback.error)
    }

    @Test
    fun sceneformAttachesAParentlessViewOnlyWhenTheAnchorIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        val parent = FrameLayout(activity)
        val view = View(activity)
        val attacher = com.google.ar.sceneform.rendering.q(anchor, parent, FrameLayout.LayoutParams(1, 1), view)
        // The anchor is not in a window yet, so the first run must leave view without a parent.
        DispatchingRunnable(attacher, 8).run()
        assertNull(view.parent)
        activity.setContentView(anchor)
        // Once the anchor is set as content, the same step adds view to parent.
        DispatchingRunnable(attacher, 8).run()
        assertEquals(parent, view.parent)
    }
}
