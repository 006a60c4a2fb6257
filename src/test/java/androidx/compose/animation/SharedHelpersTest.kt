/*
 * Tests a_2 in three roles: a supplier of product-listing view models, a factory for one scheduled
 * executor, and a helper that applies a bit mask of default arguments before calling a q target.
 * Each case calls a_2 directly and checks identity, a computed value, or the argument lists the
 * target saw.
 */
package androidx.compose.animation

import androidx.compose.foundation.gestures.q
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class SharedHelpersTest {

    @Test
    fun supplierBuildsAFreshViewModelAndTheComponentIsOneBackgroundExecutor() {
        val first = a_2().get() as ProductListingViewModel
        val second = a_2().get() as ProductListingViewModel
        // Each get() is expected to build a new view model with its own repository, with nothing
        // cached between calls.
        assertNotSame(first, second)
        assertNotSame(first.repository, second.repository)

        val executor = a_2().create(null) as ScheduledExecutorService
        // create() must return the same executor every time, and the submitted task must finish on
        // it within five seconds.
        assertSame(executor, a_2().create(null))
        assertEquals(7, executor.submit<Int> { 7 }.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun maskBitsResetTheirArgumentsAndAlphaGoesBeforeTheStep() {
        val calls = ArrayList<List<Any>>()
        val target = q { first, second, packed -> calls.add(listOf(first, second, packed)) }
        // Mask 0 passes every argument through; the target still receives the third argument
        // second and the Long last.
        a_2.k(target, 3f, 9L, 0.5f, 0)
        // Worked number: mask 5 sets bits 0 and 2, so the first and third arguments fall back to
        // 1f and 0f, while 9L is kept.
        a_2.k(target, 3f, 9L, 0.5f, 5)
        assertEquals(listOf(listOf(3f, 0.5f, 9L), listOf(1f, 0f, 9L)), calls)
    }
}
