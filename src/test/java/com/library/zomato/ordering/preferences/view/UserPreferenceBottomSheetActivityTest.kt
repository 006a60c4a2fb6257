/*
 * Starts HomeActivity and takes the intent for UserPreferenceBottomSheetActivity from
 * Robolectric's record of started activities. It then builds that activity from the intent and
 * drives it through setup, recreation and dismissal of its sheet, asserting the state after each
 * step.
 */
package com.library.zomato.ordering.preferences.view

import android.content.Intent
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPreferenceBottomSheetActivityTest {

    @Test
    fun homeOpensThePreferenceSheetOnceAndClosingItFinishes() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.startActivity(Intent(home, UserPreferenceBottomSheetActivity::class.java))
        // `nextStartedActivity` returns the intent that Robolectric recorded instead of launching
        // it, so the test builds the activity itself.
        val intent = shadowOf(home).nextStartedActivity
        val controller = Robolectric.buildActivity(UserPreferenceBottomSheetActivity::class.java, intent).setup()
        val activity = controller.get()
        // A status bar colour of 0 is fully transparent ARGB.
        assertEquals(0, activity.window.statusBarColor)
        val sheet = activity.supportFragmentManager.findFragmentByTag("UserPreferenceBottomSheetFragment")
        assertNotNull(sheet)
        val recreated = controller.recreate().get()
        // After recreation, the restored sheet must be the only one of its type, not a second
        // copy.
        assertEquals(1, recreated.supportFragmentManager.fragments.count { it is UserPreferenceBottomSheetFragment })
        (recreated.supportFragmentManager.fragments.first() as UserPreferenceBottomSheetFragment).dismiss()
        // Dismissal runs through the main looper, so the looper is idled before `isFinishing` is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(recreated.isFinishing)
    }
}
