/*
 * Checks how a location search screen reacts to a sign-in made on the login screen while it is
 * open. The login callback marks it for a panel refresh that happens only on its next resume, and
 * only once. touchEnabled is the visible sign that a refresh ran, which is why the test keeps
 * setting it to false.
 */
package com.zomato.android.zcommons.baseinterface

import android.app.Activity
import android.content.Intent
import com.application.zomato.login.ZomatoActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseCommonsActivityTest {

    @Test
    fun signInWhileTheLocationSheetIsOpenRefreshesItsPanelsOnceOnTheNextResume() {
        val intent = Intent().putExtras(StarterConfigUtils.toBundle(LocationSearchActivityStarterConfig()))
        val controller = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup()
        val sheet = controller.get()
        // A refresh of the panels turns touch back on.
        sheet.touchEnabled = false
        // The login kit calls the login screen's callback once the user is signed in: it closes with OK.
        val login = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        // The callback is called twice, and the second call must not queue a second refresh, as
        // the later resume shows.
        login.loginCallback.call()
        login.loginCallback.call()
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Nothing refreshes until the location screen is resumed again.
        assertFalse(sheet.touchEnabled)
        controller.pause().resume()
        assertTrue(sheet.touchEnabled)
        sheet.touchEnabled = false
        controller.pause().resume()
        // A second resume with no new sign-in leaves touch off, so the refresh ran only once.
        assertFalse(sheet.touchEnabled)
        controller.pause().stop().destroy()
        // Destroying the screen clears its login listener.
        assertNull(sheet.loginListener)
    }
}
