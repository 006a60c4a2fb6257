/*
 * Checks that CropViewportConfig's default instance has a square viewport sized by the size_120
 * dimension and keeps crop params, and that unsignedLongToDouble treats a Long as unsigned.
 */
package com.application.zomato.login

import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CropViewportConfigTest {

    @Test
    fun viewportIsASquareOfSize120AndKeepsCropParams() {
        val side = RuntimeEnvironment.getApplication().resources.getDimensionPixelSize(R.dimen.size_120)
        val config = CropViewportConfig.defaultInstance
        assertEquals(side, config.getViewportHeight())
        assertEquals(side, config.getViewportWidth())
        assertFalse(config.dropCropParams())
    }

    @Test
    fun longsAreReadAsUnsigned() {
        // -1L has all 64 bits set, which is 2^64 - 1 when read unsigned; that rounds to the double
        // 2^64, 1.8446744073709552E19.
        assertEquals(1.8446744073709552E19, CropViewportConfig.unsignedLongToDouble(-1L), 0.0)
        assertEquals(4096.0, CropViewportConfig.unsignedLongToDouble(4096L), 0.0)
    }
}
