/*
 * Robolectric tests for config readers reached through i0 and for recording a payment-readiness
 * check. The readers are first called on an empty j0 config to show their defaults, then again
 * after options are set. The health-check listener writes to the static
 * PaymentsSdk.gpayHealthCheckStatus and adds events to the static PaymentsAnalytics.events list.
 * tearDown clears both so no test sees another's results.
 */
package androidx.camera.core.impl

import android.util.Size
import androidx.camera.core.impl.utils.executor.d_2
import com.google.android.gms.tasks.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.tracking.PaymentsAnalytics

@RunWith(RobolectricTestRunner::class)
class I0Test {

    /**
     * Both fields are static and would otherwise keep values across tests in the same process.
     */
    @After
    fun tearDown() {
        PaymentsAnalytics.events.clear()
        PaymentsSdk.gpayHealthCheckStatus = null
    }

    @Test
    fun configReadersFallBackToTheirDefaults() {
        val config = j0()
        // On an empty config, the readers give -1, give back the passed default of 3, return null,
        // or throw IllegalArgumentException when a value is required.
        assertEquals(-1, i0.a(config))
        assertEquals(3, i0.i(3, config))
        assertNull(i0.d(config))
        assertThrows(IllegalArgumentException::class.java) { i0.g(config) }
        // Once options are stored under these keys, the readers return the stored values instead
        // of their defaults.
        config.options[j0.h] = Size(640, 480)
        config.options[j0.f] = 1
        assertEquals(Size(640, 480), i0.h(config))
        assertEquals(1, i0.i(3, config))
        val fallback = d_2()
        // For a config that does not set an executor, the passed fallback itself is expected back.
        assertSame(fallback, i0.c(androidx.camera.core.internal.g_2(), fallback))
    }

    @Test
    fun gpayHealthCheckIsStoredAndReportedAsOneZeroOrTwo() {
        // Cleared at the start too, so the four expected codes are the only entries even if
        // something earlier left events behind.
        PaymentsAnalytics.events.clear()
        i0().onComplete(Tasks.forResult(true))
        assertEquals(true, PaymentsSdk.gpayHealthCheckStatus)
        i0().onComplete(Tasks.forResult(false))
        // A null result clears the stored status even though the call before it stored false.
        i0().onComplete(Tasks.forResult(null))
        assertNull(PaymentsSdk.gpayHealthCheckStatus)
        // A failed check (no payment services) is unknown too.
        i0().onComplete(Tasks.forException<Boolean>(com.google.android.gms.common.api.ApiException(com.google.android.gms.common.api.Status.RESULT_INTERNAL_ERROR)))
        // True, false, null and the failure are expected to be logged in call order as "1", "0",
        // "2" and "2".
        assertEquals(listOf("1", "0", "2", "2"), PaymentsAnalytics.events.map { it.second[0] })
        assertEquals("SDKUpiGpayHealthCheckStatus", PaymentsAnalytics.events[0].first)
    }
}
