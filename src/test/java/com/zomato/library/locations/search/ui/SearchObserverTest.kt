/*
 * Robolectric tests that drive LocationSearchActivity through its observers. One checks that an
 * address result from onActivityResult makes the activity finish once the main looper moves on.
 * The other checks that setting the view model's shareAddressEvent starts a share chooser and
 * turns a stored preference off. Both tests start from openSearchPanel, which builds the activity
 * from the APP_HOME starter config and drains the looper, so the fragments exist before anything
 * is looked up.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.AddressResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchObserverTest {

    /**
     * The same config goes into the intent extras as a bundle and into startWithConfig. Idling the
     * main looper afterwards runs posted fragment transactions, so the "SelectLocationFragment"
     * tag lookup in the second test can succeed.
     */
    private fun openSearchPanel(): LocationSearchActivity {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.startWithConfig(config)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun savedAddressFromTheFormClosesTheOpenSearch() {
        val activity = openSearchPanel()
        activity.refreshFragments()
        val saved = Intent().putExtra("extra_user_address", AddressResultModel(id = 9, address = UserAddress(9)))
        // Request code 12312 with RESULT_OK and an "extra_user_address" AddressResultModel is the
        // result the activity answers by closing the search.
        shadowOf(activity).callOnActivityResult(12312, Activity.RESULT_OK, saved)
        // The search still shows 500 ms later, so it is backed out of: back at the search panel closes the sheet.
        assertFalse(activity.isFinishing)
        // 600 ms gets past the 500 ms delay described above. Idling for less would leave
        // isFinishing false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharedAddressOpensTheShareSheetAndTurnsTheSharingInfoOff() {
        val activity = openSearchPanel()
        // The preference is set to true first, so the last assertion can only pass if the share
        // path writes false. Reading it back with a default of true also fails if the key is
        // removed instead.
        BasePreferencesManager.putBoolean("address_sharing_info_enabled", true)
        val search = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        (search.viewModelRef!!.get() as LocationSearchViewModel).shareAddressEvent.value = "Flat 4, MG Road"
        // The chooser carries the share intent in EXTRA_INTENT, and the shared text is the exact
        // string posted to shareAddressEvent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Flat 4, MG Road", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(BasePreferencesManager.getBoolean("address_sharing_info_enabled", true))
    }
}
