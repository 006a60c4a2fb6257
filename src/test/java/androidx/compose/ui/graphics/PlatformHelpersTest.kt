/*
 * Tests thin platform helpers: MediaFormat readers that return a default when a key is absent,
 * helpers that create, read and delete notification channels, and setters for bitmap options,
 * paint, views and jobs. Each case calls a helper directly and reads the result back through the
 * platform API. The channel test depends on call order, since a channel can only be read back
 * after createNotificationChannel.
 */
package androidx.compose.ui.graphics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.app.job.JobInfo
import android.content.ComponentName
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Paint
import android.media.MediaFormat
import android.view.View
import androidx.compose.foundation.g0
import androidx.compose.foundation.k0
import androidx.compose.foundation.n
import androidx.compose.foundation.o
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformHelpersTest {

    @Test
    fun formatReadsFallBackToTheirDefaults() {
        val format = MediaFormat()
        // An empty MediaFormat has no keys, so each reader must return its own default (-1f, -1,
        // 0, Long.MAX_VALUE or 1f) and not throw.
        assertEquals(-1f, a_2.a(format), 0f)
        assertEquals(-1, b_2.b(format))
        assertEquals(0, e_2.c(format))
        assertEquals(-1, f_2.b(format))
        assertEquals(0, g_2.b(format))
        assertEquals(Long.MAX_VALUE, h_2.b(format))
        assertEquals(-1, g0.a(format))
        assertEquals(0, n.b(format))
        assertEquals(1f, o.a(format), 0f)
        format.setInteger("width", 720)
        // After width is set to 720, both the fixed-key reader and the reader that takes a key
        // name return it.
        assertEquals(720, b_2.b(format))
        assertEquals(720, k0.a(format, "width"))
    }

    @Test
    fun notificationChannelHelpers() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val availability = v.c("Availability")
        // Only the name is passed; the id and the high importance come from the helper.
        assertEquals("com.google.android.gms.availability", availability.id)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, availability.importance)

        // x.b returns null until the channel has been created.
        assertNull(x.b(manager))
        val silent = v.d("pt_silent_sound_channel", "Silent", NotificationManager.IMPORTANCE_LOW)
        y.h(silent)
        z.j(silent)
        // The setup calls run before createNotificationChannel, because the manager stores the
        // channel's settings when it is created.
        manager.createNotificationChannel(silent)
        val stored = x.b(manager)
        assertEquals("A channel to silently update notifications", stored.description)
        assertFalse(stored.canShowBadge())

        manager.createNotificationChannel(NotificationChannel("social_sound", "Social", NotificationManager.IMPORTANCE_DEFAULT))
        // b0.g must remove the "social_sound" channel created just above.
        b0.g(manager)
        assertNull(manager.getNotificationChannel("social_sound"))
    }

    @Test
    fun settersApplyToTheirTargets() {
        val context = RuntimeEnvironment.getApplication()
        val options = BitmapFactory.Options()
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB)
        w.i(options, srgb)
        assertEquals(srgb, options.inPreferredColorSpace)
        // x.k clears the colour space that w.i set, leaving null.
        x.k(options)
        assertNull(options.inPreferredColorSpace)

        val paint = Paint()
        x.l(paint, "'wght' 700")
        assertEquals("'wght' 700", paint.fontVariationSettings)

        val view = View(context)
        f_2.g(view)
        assertFalse(view.isForceDarkAllowed)

        val job = JobInfo.Builder(1, ComponentName(context, "Job"))
        // The helper is expected to mark the job as expedited, which shows in the built JobInfo.
        h1.d(job)
        assertTrue(job.build().isExpedited)
    }
}
