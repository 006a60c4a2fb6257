/*
 * Robolectric tests for a screen's view model that posts blocker events, for the home screen's
 * bottom bar, and for steps run through MultiTaskRunnable: a one-time install ping and a fetch
 * from LiveDataObservable. A timeline snippet layout check comes last. Event values are read with
 * getContentIfNotHandled, which consumes them, or with peekContent, which does not. Because of
 * this, the last tooltip check can tell whether a new event was posted.
 */
package androidx.camera.core.impl

import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import org.robolectric.RuntimeEnvironment
import com.facebook.GraphRequest
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class MultiTaskRunnableTest {

    @Test
    fun crystalBlockersPostTheirEventsAndTheTourTooltipOnlyOnce() {
        val vm = CrystalFragmentV2VMImpl("tab")
        // The first tooltip sets shareOrderTooltipShown, and that flag stops the second tooltip at
        // the end from being shown.
        vm.showBlocker(BlockerData(BlockerType.TOOLTIP, tooltip = TooltipActionData("share")))
        vm.showBlocker(BlockerData(BlockerType.ALERT, alert = AlertActionData("late")))
        vm.showBlocker(BlockerData(BlockerType.APP_RATING))
        shadowOf(Looper.getMainLooper()).idle()
        // getContentIfNotHandled consumes this event, so a later read of the same event gives
        // null.
        assertEquals("share", vm.tooltipEvent.value!!.getContentIfNotHandled()!!.title)
        assertTrue(vm.shareOrderTooltipShown)
        // peekContent reads the alert without consuming it.
        assertEquals("late", vm.alertEvent.value!!.peekContent()!!.title)
        assertEquals(true, vm.showAppRating.value)
        vm.showBlocker(BlockerData(BlockerType.TOOLTIP, tooltip = TooltipActionData("again")))
        shadowOf(Looper.getMainLooper()).idle()
        // Null here means no new tooltip event was posted; the value is still the event consumed
        // above.
        assertNull(vm.tooltipEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun homeBottomBarSlidesOutAsItsTabScrollsDownAndComesBackUp() {
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        // Each scroll is followed by 500 ms of clock time, enough for the bar's slide to finish
        // before its hidden flag is read.
        home.onTabScrolled(40)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(home.isBottomContainerHidden)
        home.onTabScrolled(-40)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(false, home.isBottomContainerHidden)
    }

    @Test
    fun installPingIsSentOncePerPath() {
        val context = RuntimeEnvironment.getApplication()
        // executed is a shared list of requests that have run, so it is cleared before counting
        // this test's requests.
        GraphRequest.executed.clear()
        MultiTaskRunnable(3, context, "app1").run()
        // The second run with the same app ID sends nothing, because the first run already stored
        // a ping time for it.
        MultiTaskRunnable(3, context, "app1").run()
        assertEquals(listOf("app1/activities"), GraphRequest.executed.map { it.graphPath })
        // The time is saved under "ping" followed by the app ID, in the attribution-tracking
        // preferences. Any value above 0 shows the ping was recorded.
        assertTrue(context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0).getLong("pingapp1", 0) > 0)
    }

    @Test
    fun observableFetchGivesTheValueTheErrorOrFailsUninitialized() {
        val observable = LiveDataObservable<String>()
        // getFuture calls the block at once, so the runnable completes the future with the
        // observable's current value or error. "fetch" is only the future's label.
        fun fetch() = CallbackToFutureAdapter.getFuture<Any?> { MultiTaskRunnable(0, observable, it).run(); "fetch" }
        // An observable with no value yet is expected to fail the future with
        // IllegalStateException.
        val uninitialized = assertThrowsCause { fetch().get() }
        assertTrue(uninitialized is IllegalStateException)
        observable.a.value = LiveDataObservable.b_2("v", null)
        assertEquals("v", fetch().get())
        val error = RuntimeException("broken")
        observable.a.value = LiveDataObservable.b_2("v", error)
        // When the stored value also carries an error, the error fails the future and the value
        // "v" is ignored.
        assertEquals(error, assertThrowsCause { fetch().get() })
    }

    /**
     * Returns the cause of an ExecutionException, or null if the block does not throw. Any other
     * exception is not caught and reaches the test.
     */
    private fun assertThrowsCause(block: () -> Unit): Throwable? =
        try { block(); null } catch (e: ExecutionException) { e.cause }

    @Test
    fun timelineLineTakesTheContentHeight() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val snippet = TimelineSnippetType1(activity)
        activity.setContentView(snippet)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(snippet.container.height > 0)
        // After layout, the line's height must equal the container's height, which has to be above
        // zero.
        assertEquals(snippet.container.height, snippet.matchHeightView!!.layoutParams.height)
    }
}
