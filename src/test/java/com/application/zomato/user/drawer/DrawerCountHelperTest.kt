package com.application.zomato.user.drawer

import com.application.zomato.app.ZomatoApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerCountHelperTest {
    @Test
    fun badgeOnlyWhereACountIsStored() {
        ZomatoApp.instance.getSharedPreferences("application_settings", 0).edit().putInt("wallet_count", 2).commit()
        val helper = DrawerCountHelper(DrawerFragment())
        assertTrue(helper.hasCount("wallet"))
        assertFalse(helper.hasCount("offers"))
        assertFalse(helper.hasCount(null))
    }
}
