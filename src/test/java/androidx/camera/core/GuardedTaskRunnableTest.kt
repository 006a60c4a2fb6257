/*
 * Robolectric tests that run GuardedTaskRunnable against several targets and check each target's
 * visible effect. Further tests cover screens that finish their work once laid out or after a
 * delay. Tests that depend on posted or delayed work drain the main looper, with idle() for tasks
 * already due and idleFor() when the clock must move forward. The database test uses an inline
 * executor so that its callback has run before the assertions.
 */
package androidx.camera.core

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.d_2
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.FirebaseMessaging
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuardedTaskRunnableTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun roomClosesAnIdleUnreferencedDatabaseOnlyWithItsCallback() {
        var callbacks = 0
        // The executor runs each task on the calling thread, so the callback counter is current as
        // soon as run() returns.
        val closer = d_2(500, java.util.concurrent.Executor { it.run() }).apply { c = Runnable { callbacks++ } }
        // SQLiteDatabase.create(null) opens an in-memory database, so closing it touches no file.
        closer.i = SQLiteDatabase.create(null)
        closer.h = SystemClock.uptimeMillis()
        // On the first run, with h at the current uptime, the database is expected to stay.
        GuardedTaskRunnable(closer, 1).run()
        assertNotNull(closer.i)
        // With h 1000 ms back, past the 500 given to the constructor, but g at 1, the database is
        // still expected to stay.
        closer.h = SystemClock.uptimeMillis() - 1000
        closer.g = 1
        GuardedTaskRunnable(closer, 1).run()
        assertNotNull(closer.i)
        closer.g = 0
        // The handle is kept before the run, because i is expected to be null afterwards.
        val db = closer.i!!
        // Only with g back at 0 is the database closed, giving one callback, a closed handle and i
        // cleared.
        GuardedTaskRunnable(closer, 1).run()
        assertEquals(1, callbacks)
        assertFalse(db.isOpen)
        assertNull(closer.i)
        closer.c = null
        // With c cleared, the next run is expected to throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { GuardedTaskRunnable(closer, 1).run() }
    }

    @Test
    fun proxyNotificationsAreEnabledWithoutManifestSetting() {
        val context = RuntimeEnvironment.getApplication()
        // The test gives no manifest setting, yet the flag recorded for this context is expected
        // to be true.
        GuardedTaskRunnable(FirebaseMessaging(context), 5).run()
        assertEquals(true, com.google.firebase.messaging.t.enabledByContext[context])
    }

    @Test
    fun screensRunTheirLaidOutSteps() {
        val card = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java).setup().get()
        idle()
        // The text's animation has been started (and may already have run).
        val animation = card.translateAnimation!!
        // hasStarted covers an animation that already ran; the identity check covers one still
        // attached to the wrapper.
        assertTrue(animation.hasStarted() || card.binding.animationTextWrapper.animation === animation)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The values differ so that each one can be told apart: 4 on the left, and 16 and 8 around
        // the bottom bar's height.
        val cart = GenericCartFragment().apply { defaultPadding = 4; extraBottomPadding = 16; bottomOffset = 8 }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        idle()
        val content = cart.binding!!.contentContainer
        assertEquals(4, content.paddingLeft)
        // Bottom padding is extra plus the measured bottom bar plus the offset; with a 40-pixel
        // bar that is 16 + 40 + 8 = 64.
        assertEquals(16 + cart.binding!!.bottomContainer.height + 8, content.paddingBottom)
        // The money tab's link names its header image, which is loaded once the header is laid out.
        val money = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://money_tab?header_image=h.png"))).setup().get()
        idle()
        // The host is expected to hold exactly one fragment, whose header image carries the link's
        // file name as its description.
        assertEquals("h.png", (money.supportFragmentManager.fragments.single() as com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2).headerImage!!.contentDescription)
    }

    @Test
    fun chatInputDebouncesUntilTheNextFrame() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val input = BaseMessageInputSnippet(activity)
        activity.setContentView(input)
        // The flag is set at once and is expected to clear only after the main looper runs the
        // posted reset.
        input.debounce()
        assertTrue(input.isDebouncing)
        idle()
        assertFalse(input.isDebouncing)
    }

    @Test
    fun videoOverlayHidesOnlyWhilePlaying() {
        // The video page shows the overlay on each change of the player's state.
        val activity = Robolectric.buildActivity(com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity::class.java).setup().get()
        val player = activity.playerView
        // The clock moves 3000 ms so any delayed step due by then runs; with the first value
        // false, the overlay must still show.
        activity.viewModel!!.playerStateLD.value = Pair(false, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(View.VISIBLE, player.overlayView!!.visibility)
        // With the first value true, the same wait is expected to hide the overlay.
        activity.viewModel!!.playerStateLD.value = Pair(true, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(View.GONE, player.overlayView!!.visibility)
    }

    @Test
    fun multiplayerStatesShowInTurn() {
        val repo = HCMultiPlayRepo(500)
        repo.onStateReceived("ball 1")
        // Two states arrive back to back; after 500 ms the first is shown while the second is
        // already the latest, so states are shown in turn.
        repo.onStateReceived("ball 2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("ball 1", repo.displayedStateLiveData.value)
        assertEquals("ball 2", repo.latestStateLiveData.value)
    }
}
