/*
 * Checks that AppFeatureFlags returns built-in defaults until values are written to the
 * "feature_flags" shared preferences, and that the same flags object then returns the stored
 * values. It also pins two positions in AppFeatureFlags.propertyRefs to property names.
 */
package com.application.zomato.app

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppFeatureFlagsTest {

    @Test
    fun appFlagsTakeDefaultsUntilTheRemoteConfigHoldsAValue() {
        val app = ZomatoApp.instance
        val flags = app.featureFlags
        assertFalse(flags.isVernacStringsEnabled())
        // The expected defaults are an image limit of 500, vernac strings off, the OAuth refresh
        // token sent, and media size logging following the debug build.
        assertEquals(500L, flags.getImageSizeLimit())
        assertTrue(flags.getShouldSendOAuthRefreshTokenInAllApiCalls())
        assertEquals(CommonLib.isDebugBuild(), flags.getShouldLogMediaSizeErrors())

        // commit() writes synchronously, so the reads right after see 800 and true without the
        // flags object being rebuilt.
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putLong("media_size_limit_image", 800L).putBoolean("vernac_strings_enabled_v2", true)
            .putBoolean("should_log_media_size_errors", true).commit()
        assertEquals(800L, flags.getImageSizeLimit())
        assertTrue(flags.isVernacStringsEnabled())
        assertTrue(flags.getShouldLogMediaSizeErrors())
        // Index 34 must name imageSizeLimit and index 36 must name shouldLogMediaSizeErrors, so
        // reordering propertyRefs breaks this test.
        assertEquals("imageSizeLimit", AppFeatureFlags.propertyRefs[34].name)
        assertEquals("shouldLogMediaSizeErrors", AppFeatureFlags.propertyRefs[36].name)
    }
}
