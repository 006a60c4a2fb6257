/*
 * Robolectric tests for three groups of behaviour reached through e2: extractor creation for a
 * media source, rebuilding track groups from a Bundle, and static helpers that compute values or
 * check arguments. Each test builds what it needs inline and shares no state with the others.
 */
package androidx.camera.core

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.source.TrackGroupArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class E2Test {

    @Test
    fun everySourceGetsAFreshFlvExtractor() {
        val first = e2().createExtractors(Uri.parse("https://cdn/clip.flv"), emptyMap())
        // The no-argument overload is compared with the Uri one; each must give exactly one FLV
        // extractor, and the two must be distinct instances.
        val second = e2().createExtractors()
        assertTrue(first.single() is FlvExtractor && second.single() is FlvExtractor)
        assertNotSame(first[0], second[0])
    }

    @Test
    fun trackGroupsComeBackFromTheBundleOrEmpty() {
        // A Bundle with no track-group list must give an empty array rather than fail.
        assertEquals(0, (e2().fromBundle(Bundle()) as TrackGroupArray).length)
        val bundle = Bundle().apply {
            // Two empty Bundles under the expected key give a length of two, one group per entry.
            putParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS, arrayListOf(Bundle(), Bundle()))
        }
        assertEquals(2, (e2().fromBundle(bundle) as TrackGroupArray).length)
    }

    @Test
    fun helpersComputeAndCheckInOrder() {
        assertEquals(3f, e2.subtractProduct(2f, 3f, 1f, 10f))
        // A null argument is written as the text "null" in its place, giving "anullbc".
        assertEquals("anullbc", e2.concat("a", null, "b", "c"))
        assertThrows(NullPointerException::class.java) { e2.throwNullPointer(0, 1, null) }
        val error = assertThrows(NullPointerException::class.java) {
            // Arguments alternate value then name; the first null value comes just before "two",
            // and the message must name it.
            e2.checkParametersNotNull("v", "one", null, "two", null, "three", "v", "four", "v", "five")
        }
        assertTrue(error.message!!.contains("two"))
    }
}
