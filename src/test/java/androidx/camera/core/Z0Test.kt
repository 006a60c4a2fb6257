/*
 * Robolectric tests covering home-screen error handling, a global alert flag, a delayed click
 * action, layout by image ratio, snackbar text colour and a pair of forwarding steps. activity()
 * builds and sets up a new activity on every call, and host() puts a fragment into such an
 * activity synchronously. Tests run posted work with idle(), or move the looper clock by a set
 * time when they need a delay to pass.
 */
package androidx.camera.core

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextSwitcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.remote.a_2
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.internal.listeners.DelayedActionListener
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4Animator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Z0Test {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Each call uses a new activity from activity(), so fragments hosted in one test never share a
     * screen.
     */
    private fun <T : Fragment> host(fragment: T): T {
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun failedHomeLoadShowsTheOverlayErrorAndStopsTheRefresh() {
        val list = host(HomeListFragment())
        list.isPullToRefresh = true
        // The repository's live data is set directly to an error, so the fragment's observer takes
        // the failure path without a real network request.
        list.repository.getHomeDataLiveData().value = Resource.error("No network")
        idle()
        val data = list.nitroOverlay!!.item!!
        // The overlay type and size type are asserted as plain numbers. The error message "No
        // network" is expected to become the title of the no-content view.
        assertEquals(1, data.overlayType)
        assertEquals(5, data.sizeType)
        assertEquals("No network", data.noContentViewData.title)
        assertEquals(View.VISIBLE, list.nitroOverlay!!.visibility)
        // isPullToRefresh was set to true before the error, so its false value shows the failure
        // path turns the refresh off.
        assertFalse(list.isPullToRefresh)
    }

    @Test
    fun alertDismissClearsTheFlagAndClosesTheDialog() {
        val activity = activity()
        // isAlertShown lives on BaseAlertPopupUtils itself, not on the dialog, so it must be
        // cleared when the dialog closes or later alerts would see a stale true.
        val dialog = BaseAlertPopupUtils.showAlert("t", activity, activity, AlertData(negativeAction = com.zomato.ui.atomiclib.data.button.ButtonData("OK")), null)!!
        assertTrue(BaseAlertPopupUtils.isAlertShown)
        // The alert data has only a negative action, so the test clicks BUTTON_NEGATIVE.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(BaseAlertPopupUtils.isAlertShown)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun delayedActionRunsAfterItsDelay() {
        var runs = 0
        // The view is set as the activity's content, which attaches it to a window so the
        // listener's posted work can run.
        val view = View(activity()).also { (it.context as AppCompatActivity).setContentView(it) }
        DelayedActionListener({ runs++ }, 500L).onClick(view)
        // idle() runs only tasks already due. The count is still 0 here, which shows the action
        // waits for its 500 ms delay.
        idle()
        assertEquals(0, runs)
        // Moving the clock by exactly the delay runs the action once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, runs)
    }

    @Test
    fun type53ImageTakesTheWidthOfItsHeightRatioAndSnackbarTextTakesTheColour() {
        val snippet = ZV2ImageTextSnippetType53(activity())
        (snippet.context as AppCompatActivity).setContentView(snippet, android.view.ViewGroup.LayoutParams(400, 200))
        idle()
        snippet.setImageData(ImageData(url = "https://a/b.png", animationData = AnimationData(heightRatio = 1.5f)))
        idle()
        // The view was given a 200 px height, and a height ratio of 1.5 gives a width of 200 × 1.5
        // = 300.
        assertEquals(300, snippet.imageView.layoutParams.width)

        val switcher = TextSwitcher(snippet.context)
        val text = ZTruncatedTextView(snippet.context)
        switcher.addView(text)
        (snippet.context as AppCompatActivity).setContentView(switcher)
        SnackbarType4Animator(switcher).animateTextColor(ColorData(hex = "#FF0000"))
        idle()
        // "#FF0000" with full alpha is expected to arrive as the packed colour 0xFFFF0000 on the
        // text view inside the switcher.
        assertEquals(0xFFFF0000.toInt(), text.currentTextColor)
    }

    @Test
    fun libraryStepsForwardTheirValues() {
        val stream = a_2(null, null, null)
        // The message is expected to reach the stream unchanged.
        z0(4, a_2.c_2(stream), "msg").run()
        assertEquals("msg", stream.lastMessage)

        var error: VideoCapture.e_2? = null
        val failed = VideoCapture.e_2()
        z0(1, VideoCapture.f_2(object : VideoCapture.c_2 {
            override fun a(e: VideoCapture.e_2) { error = e }
        }), failed).run()
        // assertSame checks that the callback receives the very same error object, not a copy.
        assertSame(failed, error)
    }
}
