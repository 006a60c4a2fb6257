/*
 * Tests the package's top-level helper functions a through i by their outputs alone: returned
 * values, text appended to a StringBuilder, calls made on a ComposerImpl subclass, and exceptions
 * thrown.
 */
package androidx.camera.camera2.internal

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.application.zomato.app.AppComponentImpl
import com.google.android.filament.utils.Float3
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class P0Test {

    @Test
    fun mathAndStringHelpers() {
        // For these inputs a must return 7.
        assertEquals(7f, a(Float3(5f, 9f, 2f), 3f, 1f))
        // A null argument is written as the text null, in the same way StringBuilder.append writes
        // it.
        assertEquals("[1]null", b(StringBuilder(), listOf(1), null))
        val sb = StringBuilder()
        i(sb, null, "/", null, "!")
        assertEquals("null/null!", sb.toString())
    }

    @Test
    fun handlerListHoldsTheAndroidPreHandlerOnly() {
        val handlers = c()
        // The iterator from c must yield exactly one CoroutineExceptionHandler and then end.
        assertTrue(handlers.next() is CoroutineExceptionHandler)
        assertFalse(handlers.hasNext())
    }

    @Test
    fun daggerProviderIsCachedAroundTheSwitchingProvider() {
        // For index 3, d must wrap its provider in Dagger's DoubleCheck.
        assertTrue(d(AppComponentImpl(), 3) is DoubleCheck<*>)
    }

    @Test
    fun checksAndComposerOrder() {
        assertNull(e("value").element)
        val calls = ArrayList<String>()
        // Overriding A records each key the composer receives, so the order of calls can be
        // compared with the lambda's.
        val composer = object : ComposerImpl() { override fun A(key: Int) { calls.add("key $key") } }
        f(0, ComposableLambdaImpl { _, _, _ -> calls.add("lambda") }, androidx.compose.runtime.s0(), composer, 1, 2)
        // The lambda must run before keys 1 and 2 are passed, in that order.
        assertEquals(listOf("lambda", "key 1", "key 2"), calls)
        try {
            // g takes value and name pairs. With every value null, it must throw for the first
            // name, view, and stop before the second, playerView.
            g(null, "view", null, "playerView", null, "source")
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!.contains("view"))
            assertFalse(e.message!!.contains("playerView"))
        }
        // null must pass h, while an unrelated object must throw ClassCastException.
        h(null)
        try {
            h(Any())
            fail()
        } catch (_: ClassCastException) {}
    }
}
