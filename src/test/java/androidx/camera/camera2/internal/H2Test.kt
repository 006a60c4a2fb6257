/*
 * Checks h2's helpers against one c_2 value: infinity maps to Int.MAX_VALUE, a round trip through
 * c and e returns its input, and d throws unless its input is combined with m.c.
 */
package androidx.camera.camera2.internal

import androidx.compose.ui.unit.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H2Test {

    @Test
    fun densityConversionsKeepTheUnspecifiedSizeAndOnlyConvertSp() {
        val density = c_2(2f, 1.5f)
        assertEquals(Int.MAX_VALUE, h2.b(Float.POSITIVE_INFINITY, density))
        assertEquals(androidx.compose.ui.unit.g_2.d, h2.c(density, androidx.compose.ui.geometry.i_2.d))
        val px = androidx.compose.ui.geometry.j_2.a(20f, 10f)
        assertEquals(px, h2.e(density, h2.c(density, px)))
        // Ten in the low bits gives 30, three times the float stored there.
        assertEquals(30f, h2.d(density, androidx.compose.ui.unit.m.c or 10f.toRawBits().toLong()), 0f)
        assertThrows(IllegalStateException::class.java) { h2.d(density, 10f.toRawBits().toLong()) }
    }
}
