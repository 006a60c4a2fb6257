/*
 * Plain JUnit checks, with no Android runner, on three uses of e_2 and a breadcrumb proxy. The
 * first test expects handlers registered before b is set to collect in c, and later ones to go to
 * the assigned source instead. The second chains futures through CallbackToFutureAdapter and
 * expects the source's value to reach the copy, while cancelling the copy leaves the source
 * pending. The third expects onSuccess to hand its value to the given lambda.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.crashlytics.a_2
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class E2Test {

    @Test
    fun breadcrumbHandlerIsKeptOnlyWhileAnalyticsIsDisabled() {
        val proxy = a_2()
        val first = BreadcrumbHandler { }
        proxy.getDeferredBreadcrumbSource().registerBreadcrumbHandler(first)
        assertEquals(listOf(first), proxy.c)

        val registered = mutableListOf<BreadcrumbHandler?>()
        // Once b is assigned, second must reach only this lambda's list, and c must still hold
        // just first.
        proxy.b = BreadcrumbSource { registered += it }
        val second = BreadcrumbHandler { }
        proxy.getDeferredBreadcrumbSource().registerBreadcrumbHandler(second)
        assertEquals(listOf(first), proxy.c)
        assertEquals(listOf(second), registered)
    }

    @Test
    fun resultPassesOnButCancellingTheCopyLeavesTheSource() {
        lateinit var source: CallbackToFutureAdapter.Completer<Any?>
        val from = CallbackToFutureAdapter.getFuture<Any?> { source = it; "source" }
        val copy = CallbackToFutureAdapter.getFuture(e_2(from))
        // The copy's toString naming the non-cancellation-propagating wrapper is how the test
        // tells the wrapping took place.
        assertTrue(copy.toString().contains("nonCancellationPropagating"))
        source.set("value")
        assertEquals("value", copy.get())

        // from2 is never completed, so it stays pending; cancel(true) on its copy must not reach
        // it, and isCancelled stays false.
        val from2 = CallbackToFutureAdapter.getFuture<Any?> { "source" }
        CallbackToFutureAdapter.getFuture(e_2(from2)).cancel(true)
        assertFalse(from2.isCancelled)
    }

    @Test
    fun successHandsTheResultToTheLambda() {
        var got: Any? = null
        e_2({ v: Any? -> got = v }).onSuccess(42)
        assertEquals(42, got)
    }
}
