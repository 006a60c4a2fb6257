/*
 * Runs the login activity under Robolectric and checks its clear-phone button: it empties the
 * number and logs one PhoneNoRemovedClick event carrying that number to LoginAnalytics, but only
 * when a number had been entered.
 */
package com.application.zomato.login

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoActivityTest {

    @Test
    fun clearingThePhoneNumberTracksItOnlyWhenThereWasOne() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        LoginAnalytics.events.clear()
        activity.viewBinding.clearPhoneButton.performClick()
        // An empty field logs nothing; the shared event list was cleared after setup, so earlier
        // events don't count here.
        assertEquals(0, LoginAnalytics.events.size)
        activity.viewBinding.phoneInput.setText("9876543210")
        activity.viewBinding.clearPhoneButton.performClick()
        assertEquals("", activity.phoneNumber)
        assertEquals(listOf("PhoneNoRemovedClick" to listOf("9876543210", "app_login", "")), LoginAnalytics.events)
    }
}
