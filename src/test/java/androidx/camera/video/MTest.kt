/*
 * Robolectric tests on an in-app update failure, a static advanced-matching flag, and a set of
 * factories and helpers reached through m. Shared static state, the Jumbo queue and the enabled
 * flag, is reset at the start of each test so earlier tests cannot skew the counts. The flag is
 * set off the test thread, so the test polls for it.
 */
package androidx.camera.video

import android.os.Bundle
import android.os.Looper
import com.application.zomato.R
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.z1
import com.library.zomato.jumbo2.Jumbo
import com.zomato.appupdate.InAppUpdateHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MTest {

    @Test
    fun failedManualUpdateFreesTheFlagAndIsTracked() {
        // Clears the shared event queue so that only this test's events are compared.
        Jumbo.queue.clear()
        Robolectric.buildActivity(com.zomato.appupdate.activities.AppUpdateDialogActivity::class.java).setup().get().updateHelper.startManualUpdate()
        // The flag is true straight after the start. After the looper drains, the failure must
        // reset it and track two events in this order.
        assertEquals(true, InAppUpdateHelperImpl.manualUpdateInProgress.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, InAppUpdateHelperImpl.manualUpdateInProgress.value)
        assertEquals(listOf("inApp_manual_update_failure", "APP_UPDATE_INFO_FAILED"), Jumbo.queue.map { it.eventName })
    }

    @Test
    fun advancedMatchingIsTurnedOnOnlyWhenEnabled() {
        // Resets the static flag, which outlives single tests.
        com.facebook.appevents.aam.a_2.enabled = false
        m().i(false)
        // Gives any background work 100 ms; the flag must still be off for false.
        Thread.sleep(100)
        assertFalse(com.facebook.appevents.aam.a_2.enabled)
        m().i(true)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 seconds, since the flag is set off the test thread.
        while (!com.facebook.appevents.aam.a_2.enabled && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(com.facebook.appevents.aam.a_2.enabled)
    }

    @Test
    fun libraryFactoriesAndHelpers() {
        // No MIDI module in this build: loading its extractor fails.
        assertTrue(runCatching { m().b() }.exceptionOrNull() is ClassNotFoundException)
        val bundle = Bundle().apply { putParcelableArrayList(z1.c, arrayListOf(Bundle(), Bundle())) }
        // Two bundles in the list give two groups; a bundle lacking the key gives none.
        assertEquals(2, (m().f(bundle) as z1).groups.size)
        assertEquals(0, (m().f(Bundle()) as z1).groups.size)
        val dispatcher = DrmSessionEventListener.EventDispatcher(0, null)
        m().accept(dispatcher)
        assertEquals(1, dispatcher.eventsSent)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), m.e(R.string.app_name, "getString(...)"))
        // Worked case: "s", "a" and "x", then the list's toString "[1, 2]", then "b", joined into
        // "sax[1, 2]b".
        assertEquals("sax[1, 2]b", m.h("s", "a", "x", listOf(1, 2), "b"))
        assertEquals(mapOf("k" to "v"), m.j("k", "v"))
    }
}
