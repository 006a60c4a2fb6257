/*
 * Checks the suppliers and small static helpers of ActionHelpers. The executor supplier must
 * return the shared registrar instance. The view model supplier must build a new instance, with
 * its own repository, on every call. The helper test also fixes the null check's message and two
 * computed values.
 */
package androidx.camera.core

import com.google.firebase.concurrent.ExecutorsRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionHelpersTest {

    @Test
    fun suppliersGiveTheSharedExecutorAndFreshViewModels() {
        assertSame(ExecutorsRegistrar.b.get(), ActionHelpers().create(null))
        val first = ActionHelpers().get()
        val second = ActionHelpers().get()
        assertNotSame(first, second)
        assertNotSame(first.repository, second.repository)
    }

    @Test
    fun preferenceKeyIsNamedByComponentAfterTheNullCheck() {
        assertEquals("theme", ActionHelpers.createPreferenceKey<String>("vtx", "index", "theme").name)
        val error = assertThrows(NullPointerException::class.java) {
            ActionHelpers.createPreferenceKey<String>(null, "userKey", "theme")
        }
        assertTrue(error.message!!.contains("userKey"))
        // With only the last component set to 2, the expected 7 matches 2 × 3 + 1.
        assertEquals(7f, ActionHelpers.scaleAndOffset(com.google.android.filament.utils.Float4(0f, 0f, 0f, 2f), 3f, 1f))
        // A null third argument is written out as the text "null".
        assertEquals("a1null", ActionHelpers.concatWithInt("a", 1, null))
    }
}
