/*
 * Checks what ScreenshotRunnable does with a view inside an activity. A laid-out view is expected
 * to be removed from its parent and reported as success to the listener. It is then shared through
 * a chooser that carries the message text, with a non-empty image file written under the app files
 * directory. A view with zero size is expected to report failure to the listener or, when no
 * listener is given, to start the failure action's deeplink. Views come from attachedView, so each
 * has a parent and fixed bounds before the runnable runs.
 */
package androidx.camera.core

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreenshotRunnableTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Records listener outcomes in call order, so each test can compare the full sequence.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : ActionClickListener {
        override fun onSuccess(response: ApiCallActionResponse?) { calls += "success" }
        override fun onFailure(response: ApiCallActionResponse?, request: okhttp3.Request?) { calls += "failure" }
    }

    /**
     * Gives the view a FrameLayout parent and square bounds of the given size; a size of 0 yields
     * the sizeless case.
     */
    private fun attachedView(size: Int) = View(activity).also {
        FrameLayout(activity).addView(it)
        it.layout(0, 0, size, size)
    }

    @Test
    fun screenshotDetachesTheViewReportsSuccessAndSharesIt() {
        val view = attachedView(20)
        ScreenshotRunnable(view, activity, listener, ScreenshotActionData(shouldShare = true, message = "look"), 1).run()
        assertNull(view.parent)
        assertEquals(listOf("success"), calls)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is carried inside the chooser as its EXTRA_INTENT extra.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("look", share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(File(activity.filesDir, "images/share.png").length() > 0)
    }

    @Test
    fun sizelessViewFailsToTheListenerOrElseRunsTheFailureAction() {
        val failure = ActionItemData("deeplink", DeeplinkActionData("zomato://failed"))
        ScreenshotRunnable(attachedView(0), activity, listener, ScreenshotActionData(failureActionItemData = failure), 1).run()
        assertEquals(listOf("failure"), calls)
        // With a listener present, no activity is expected to start for the failure action.
        assertNull(shadowOf(activity).nextStartedActivity)
        ScreenshotRunnable(attachedView(0), activity, null, ScreenshotActionData(failureActionItemData = failure), 1).run()
        assertEquals("zomato://failed", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
