/*
 * Robolectric tests on a web page fragment's showcase dialog, on completers handed to
 * CallbackToFutureAdapter, on video track viewport checks and on an analytics listener call. The
 * futures are read with one-second timeouts, so a completer that never fires fails the test rather
 * than hanging it.
 */
package androidx.camera.lifecycle

import android.os.Looper
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.red.webview.GoldWebViewFragment
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.l0
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class C_2Test {

    @Test
    fun goldShowcaseOpensOverThePageAndItsDismissIsHeard() {
        // The gold page opens on the plain host; once its page has loaded, the showcase its link names opens over it.
        val args = android.os.Bundle().apply { putString(GoldWebViewFragment.ARG_URL, "https://gold.example"); putString(GoldWebViewFragment.ARG_SHOWCASE_TITLE, "New") }
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
            com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), GoldWebViewFragment::class.java, args)).setup().get()
        // The host adds the fragment under its class name as tag.
        val fragment = host.supportFragmentManager.findFragmentByTag(GoldWebViewFragment::class.java.name) as GoldWebViewFragment
        val web = fragment.webView!!
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand. The
        // showcase is expected to open only after it.
        shadowOf(web).webViewClient.onPageFinished(web, "https://gold.example")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(fragment.isShowcaseShowing)
        dialog.dismiss()
        // Drains the looper so the dialog's dismiss handling runs before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isShowcaseShowing)
    }

    @Test
    fun completersEndWithCameraXSetupAndWithTheDeferredsValue() {
        val cameraX = CameraX { it.run() }
        // Expected to complete with null once CameraX setup has run on the inline executor.
        val setup = CallbackToFutureAdapter.getFuture(c_2(0, f_2.f, cameraX))
        assertEquals(null, setup.get(1, TimeUnit.SECONDS))
        val deferred = CompletableDeferred<Any?>()
        val future = CallbackToFutureAdapter.getFuture(c_2(1, deferred, "tag"))
        // The future stays pending until the deferred is completed; then it carries the deferred's
        // value.
        assertFalse(future.isDone)
        deferred.complete("value")
        assertEquals("value", future.get(1, TimeUnit.SECONDS))
    }

    @Test
    fun videoTracksNoLargerThanTheSmallestCoveringTrackAreWithinTheViewport() {
        // q and r are set as width and height, as this local helper uses them.
        fun format(width: Int, height: Int) = Format().apply { q = width; r = height }
        val group = l0(format(640, 480), format(1280, 720), format(1920, 1080), format(-1, -1))
        // Worked case with a 1280x720 viewport: 640x480 and 1280x720 are expected within it, while
        // 1920x1080 and the unknown -1x-1 are not. The first track's mixedMimeTypeSupport is
        // expected to be 5, a value from the array passed in.
        val infos = c_2(0, DefaultTrackSelector.Parameters(1280, 720, true), intArrayOf(0, 5)).d(group, intArrayOf(4, 4, 4, 4), 1)
        assertEquals(listOf(true, true, false, false), infos.map { it.isWithinViewport })
        assertEquals(5, infos[0].mixedMimeTypeSupport)
        // With the width limit at Int.MAX_VALUE, every track, the -1x-1 one included, must count
        // as within the viewport.
        val unlimited = c_2(0, DefaultTrackSelector.Parameters(Int.MAX_VALUE, 720, true), intArrayOf(0, 5)).d(group, intArrayOf(4, 4, 4, 4), 1)
        assertTrue(unlimited.all { it.isWithinViewport })
    }

    @Test
    fun analyticsEventReachesTheListener() {
        var heard = 0
        val listener = object : com.google.android.exoplayer2.analytics.b_2 {
            override fun r() {}
            override fun C() {}
            override fun i() { heard++ }
        }
        // Only i() counts, so exactly one call to it must come from invoke.
        c_2(0, null, null).invoke(listener)
        assertEquals(1, heard)
    }
}
