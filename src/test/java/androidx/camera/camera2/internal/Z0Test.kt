/*
 * Robolectric tests that pass library and app objects to z0 and then check the results with plain
 * assertions. The first test needs no looper control because each check follows a direct call. The
 * second test moves the main looper's fake clock in two steps, so it can see a delayed change on
 * either side of its deadline. The two tests share no objects.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.mediacodec.j_2
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zomato.dining.maps.view.DiningMapsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Z0Test {

    @Test
    fun libraryStepsScoreCodecsAndForwardEvents() {
        val response = ConfigFetchHandler.a_2()
        // The assertion requires the same response instance to come back from then, whatever
        // argument then is given.
        assertSame(response, z0(response, 0).then("ignored").result)
        val wait = q0.e_2()
        // getFuture calls the attach block at once, and the future's text includes the tag that
        // block returns. The next check expects wait.a to have been filled by then.
        assertTrue(CallbackToFutureAdapter.getFuture(z0(wait, 0)).toString().contains("waitFor3AResult"))
        assertTrue(wait.a != null)
        val format = Format().apply { l = "video/avc" }
        // Across these three cases, only a codec that has the format's mime type and is not marked
        // unsupported is expected to give 1. A different type gives 0, and so does supported =
        // false.
        assertEquals(1, z0(format, 0).d(j_2().apply { b = "video/avc" }))
        assertEquals(0, z0(format, 0).d(j_2().apply { b = "video/hevc" }))
        assertEquals(0, z0(format, 0).d(j_2().apply { b = "video/avc"; supported = false }))
        val error = PlaybackException(Bundle())
        var heard: PlaybackException? = null
        // The listener passed to invoke is expected to receive the very exception stored in f.
        z0(j1().apply { f = error }, 1).invoke(object : Player.b_2 {
            override fun onPlayerError(error: PlaybackException?) { heard = error }
        })
        assertSame(error, heard)
    }

    @Test
    fun userMovesOnTheDiningMapQueueAFetchAndLetThePickGo() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DiningMapsFragment()
        // commitNow attaches the fragment right away, so it is part of the host before onMapReady
        // is called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val map = GoogleMap()
        fragment.onMapReady(map)
        fragment.selectedItem = "res 42"
        // A move with reason 2 is only recorded, and the load state stays at 0.
        map.cameraMoveStartedListener.onCameraMoveStarted(2)
        assertEquals(2, fragment.cameraMoveReason)
        assertEquals(0, fragment.mapLoadState)
        // Two moves with reason 1 are expected to bring the load state to 1.
        map.cameraMoveStartedListener.onCameraMoveStarted(1)
        map.cameraMoveStartedListener.onCameraMoveStarted(1)
        assertEquals(1, fragment.mapLoadState)
        // At 600 ms the selection still stands. After 200 ms more, 800 ms in all, it is cleared,
        // so the deadline falls between these two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("res 42", fragment.selectedItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(fragment.selectedItem)
    }
}
