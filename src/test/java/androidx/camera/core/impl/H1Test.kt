/*
 * Robolectric tests for another set of steps reached through h1: reading ExoPlayer clipping
 * settings from a bundle and a Crashlytics binary image from JSON, passing on an App Check token,
 * building a data request, checking a cursor, forwarding an analytics callback and blending
 * colours. Most steps are called on a fresh h1() and judged by the values they return. The compose
 * helper h1.k is called twice with one composer to show its state is remembered and updated, not
 * rebuilt.
 */
package androidx.camera.core.impl

import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.model.o
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H1Test {

    @Test
    fun clippingConfigReadsTheBundleWithDefaultsAndRejectsANegativeStart() {
        // Only the start position and one flag are put in the bundle. Every other field is
        // expected to take its default.
        val clipping = h1().f(Bundle().apply { putLong(MediaItem.ClippingConfiguration.g, 5L); putBoolean(MediaItem.ClippingConfiguration.k, true) })
            as MediaItem.ClippingConfiguration
        assertEquals(5L, clipping.a)
        // With no end given, the end is expected to be Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, clipping.b)
        assertTrue(clipping.e)
        // A negative start position is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { h1().f(Bundle().apply { putLong(MediaItem.ClippingConfiguration.g, -1L) }) }
    }

    @Test
    fun binaryImageJsonDecodesTheUuidAndSkipsUnknownKeys() {
        val json = """{"size":4,"x":[1],"baseAddress":16,"name":"libc.so","uuid":"YWJj"}"""
        val image = h1().e(JsonReader(StringReader(json))) as o
        assertEquals(16L, image.a)
        assertEquals(4L, image.b)
        assertEquals("libc.so", image.c)
        assertEquals("abc", image.d)
        // JSON with only "size" is missing the required fields, and the test expects
        // IllegalStateException, not an object with empty fields.
        assertThrows(IllegalStateException::class.java) { h1().e(JsonReader(StringReader("""{"size":4}"""))) }
    }

    @Test
    fun appCheckTaskGivesTheTokenOrTheFailure() {
        val token = object : AppCheckTokenResult() { override fun a() = "tok" }
        // A successful task's token string is expected as the result of the returned task.
        assertEquals("tok", (h1().then(Tasks.forResult(token)) as com.google.android.gms.tasks.Task<*>).result)
        val failure = IllegalStateException("no token")
        // assertSame shows that a failed task passes on the same exception object.
        assertSame(failure, (h1().then(Tasks.forException(failure)) as com.google.android.gms.tasks.Task<*>).exception)
    }

    @Test
    fun requestCursorExtractorAndAnalyticsCallbacks() {
        val request = h1().a(DataSpec(Uri.parse("https://x"), mapOf("a" to "b")))
        assertEquals("b", request.httpRequestHeaders["a"])
        // The caller's header "a" is kept, and a User-Agent header is added even though the
        // request did not ask for one.
        assertTrue(request.httpRequestHeaders.containsKey("User-Agent"))
        // The check is false for a cursor with no rows and true once a row is added.
        assertFalse(h1().apply(MatrixCursor(arrayOf("c"))))
        assertTrue(h1().apply(MatrixCursor(arrayOf("c")).apply { addRow(arrayOf(1)) }))
        assertEquals(1, h1().c(Uri.EMPTY, mutableMapOf()).size)
        var forwarded = 0
        // The callback counts calls only in F, so a count of 1 shows the call is passed on once to
        // that method.
        h1().invoke(object : b_2 { override fun r() {}; override fun C() {}; override fun F() { forwarded++ } })
        assertEquals(1, forwarded)
    }

    @Test
    fun colourBlendAndComposeStateHelpers() {
        // The expected colour lies about halfway between the two opaque colours at fraction 0.5.
        assertEquals(0xFF80007F.toInt(), h1.m(0xFF0000FF.toInt(), ArgbEvaluator(), 0.5f, 0xFFFF0000.toInt(), "blend"))
        val composer = androidx.compose.runtime.q()
        val state = h1.k(1L, composer)
        // The second call, with 2L, returns the same state object, and its value is updated to 2L
        // instead of a new state being made.
        assertSame(state, h1.k(2L, composer))
        assertEquals(androidx.compose.ui.graphics.m0(2L), state.value)
    }
}
