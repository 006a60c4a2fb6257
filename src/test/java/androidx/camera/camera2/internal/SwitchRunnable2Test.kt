/*
 * Robolectric tests for view pieces that act through delayed main-looper work, such as the unlock
 * button, video controls, pager auto-scroll and input focus. The file also checks SwitchRunnable2
 * steps, including how step 7 rethrows an error. Each timed test advances the looper by a set
 * amount with ShadowLooper.idleMainLooper, so delayed posts run before the views are read.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.camera.video.VideoCaptureLegacy
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.common.util.concurrent.SettableFuture
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetHolder
import com.zomato.ui.lib.snippets.InputFocusHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SwitchRunnable2Test {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun unlockButtonShrinksToItsProgressState() {
        val button = ZUnlockButton(activity)
        activity.setContentView(button)
        button.onSwipeCompleted()
        // 600 ms lets the shrink run to its end before sizes and visibility are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, button.binding.unlockLabel.visibility)
        assertEquals(View.VISIBLE, button.binding.progressView.visibility)
        // The expected width is 80 dp in pixels; at density 2.0 that is 160.
        assertEquals((80 * activity.resources.displayMetrics.density).toInt(), button.binding.buttonContainer.layoutParams.width)
    }

    @Test
    fun videoControlsHideOnTheirOwnOnlyWhenAutoHiding() {
        val controls = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(controls) })
        val renderer = VideoViewRenderer(controls, autoHideControls = false)
        renderer.showControls()
        // With autoHideControls false, the controls must still be visible after 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, controls.visibility)
        renderer.autoHideControls = true
        // After the flag is turned on, showControls is called again so that a new hide is
        // scheduled.
        renderer.showControls()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, controls.visibility)
        // Only the auto-hiding call may hide the controls, so the count is 1.
        assertEquals(1, renderer.controlsHiddenCount)
    }

    @Test
    fun pagerAdvancesThenWrapsToTheFirstPage() {
        val pager = ViewPager(activity)
        activity.setContentView(pager)
        val adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.adapter = adapter
        // The holder gets the adapter and a 100 ms delay, so each scheduleAutoScroll needs 100 ms
        // of looper time before the page changes.
        val holder = ViewPagerSnippetHolder(pager, adapter, 100)
        var resets = 0
        holder.indicator = object : ViewPagerSnippetHolder.Indicator { override fun reset() { resets++ } }
        holder.scheduleAutoScroll()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The first run moves from page 0 to page 1 and does not wrap.
        assertEquals(1, pager.currentItem)
        assertFalse(holder.isAutoScrollReset)
        holder.scheduleAutoScroll()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // From the last of 2 pages, the next scroll wraps to page 0. It sets isAutoScrollReset and
        // calls the indicator's reset once.
        assertEquals(0, pager.currentItem)
        assertTrue(holder.isAutoScrollReset)
        assertEquals(1, resets)
    }

    @Test
    fun inputFieldTakesTheFocus() {
        val editText = EditText(activity)
        activity.setContentView(editText)
        InputFocusHolder(InputFocusHolder.InputField(editText)).requestFocus(editText)
        // Focus is requested through posted work, so the looper is drained before hasFocus is
        // read.
        ShadowLooper.idleMainLooper()
        assertTrue(editText.hasFocus())
    }

    @Test
    fun libraryStepsAndFirestoreFatalErrors() {
        val session = z2()
        // Step 0 must run the session once.
        SwitchRunnable2(session, 0).run()
        assertEquals(1, session.runs)
        val future = SettableFuture.create<String>()
        SwitchRunnable2(future, 1).run()
        // Step 1 must cancel the future it is handed.
        assertTrue(future.isCancelled)
        val capture = VideoCaptureLegacy()
        SwitchRunnable2(capture, 2).run()
        assertEquals(1, capture.releases)

        // runCatching keeps the throwable from run, so its type, message and cause can be checked.
        val oom = runCatching { SwitchRunnable2(OutOfMemoryError(), 7).run() }.exceptionOrNull()!!
        // An OutOfMemoryError must come back as a new OutOfMemoryError whose message starts with
        // the Firestore text. The original error must be its cause.
        assertTrue(oom is OutOfMemoryError && oom.message!!.startsWith("Firestore (24.11.0) ran out of memory") && oom.cause is OutOfMemoryError)
        val other = runCatching { SwitchRunnable2(IllegalStateException(), 7).run() }.exceptionOrNull()!!
        // Any other throwable must be wrapped with the internal-error message, with the original
        // kept as the cause.
        assertEquals("Internal error in Cloud Firestore (24.11.0).", other.message)
        assertTrue(other.cause is IllegalStateException)
    }
}
