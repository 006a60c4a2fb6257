/*
 * Tests that c_2.a and c_2.b build their text by joining the number with the other parts in
 * argument order.
 */
package androidx.compose.foundation.layout

import org.junit.Assert.assertEquals
import org.junit.Test

class StringHelpersTest {

    @Test
    fun theNumberIsPartOfTheText() {
        assertEquals("16a3", c_2.a(16, "a", 3))
        assertEquals("x7!", c_2.b(StringBuilder("x"), 7, '!'))
    }
}
