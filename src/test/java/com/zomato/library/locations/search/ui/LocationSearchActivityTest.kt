/*
 * Robolectric tests for the location sheet activity's panels, back handling and results. open
 * builds the sheet from a LocationSearchActivityStarterConfig bundled into the intent and drains
 * the main looper, so the confirm panel added during setup exists. The map fragment appears only
 * after onEnterAnimationComplete and another looper idle. Tests then drive panels, the keyboard
 * listener, activity results or static calls. They read the outcome from the activity's model, the
 * fragment manager, the Jumbo event queue and ConsumerKitLocationCommunicatorImpl.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.MapConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import androidx.compose.animation.core.d0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {

    /**
     * The default config opens the sheet from app home; the looper idle lets panels added during
     * setup attach.
     */
    private fun open(config: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)): LocationSearchActivity {
        val intent = Intent().putExtras(StarterConfigUtils.toBundle(config))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensOnConfirmPanelAndBackAtLastPanelDismissesTheSheet() {
        val activity = open()
        // The sheet starts on the confirm panel, with the select-location container kept
        // INVISIBLE.
        assertEquals(View.VISIBLE, activity.binding.addAddressContainer.visibility)
        assertEquals(View.INVISIBLE, activity.binding.selectLocationContainer.visibility)
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        assertEquals(LocationSearchSource.APP_HOME, confirm.initModel!!.initConfig.source)
        // The map fragment is added once the enter animation completes, and the looper idle lets
        // that transaction run.
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") is LocationMapFragment)

        // The analytics queue is cleared first, so back must emit exactly one event. Index 14 of
        // that event's values holds the source, "app_home".
        Jumbo.queue.clear()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        val event = Jumbo.queue.single()
        assertEquals("LocationSheetDismissed", event.eventName)
        assertEquals("app_home", event.values[14])

        // A panel's own back (onBackNavigation) at the last panel closes the sheet too.
        val second = open()
        // onBackNavigation with only the confirm panel open also finishes the sheet.
        second.onBackNavigation()
        assertTrue(second.isFinishing)
    }

    @Test
    fun saveAddressPanelAsksTheSheetForTheSearch() {
        val activity = open()
        activity.showSaveAddress(LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME))
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as com.zomato.library.locations.address.v2.views.SaveAddressFragment
        // The form's rows are shown in place of the loader.
        assertEquals(3, panel.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, panel.binding.loadingView.visibility)
        // The place field's "Change" (its text keeps clear of it: SwitchingRunnable 9) asks the sheet for the search.
        val field = ((panel.binding.scrollContainer as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView
        val row = field.findViewHolderForAdapterPosition(0) as com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
        val res = activity.resources
        // The field's end padding must leave room for the Change button: at least
        // sushi_spacing_base plus sushi_spacing_extra, in pixels.
        assertTrue(row.inputField.editText.paddingEnd >= res.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base) +
            res.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_extra))
        row.inputField.rightButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Change on the place field makes the sheet publish a search config that carries the same
        // source.
        assertEquals(LocationSearchSource.APP_HOME, activity.model.searchConfigEvent.value!!.source)
        // The form's cancel closes the panel.
        (panel.requireView() as android.view.ViewGroup).getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Either the sheet finishes or the panel is no longer added; either outcome passes.
        assertTrue(activity.isFinishing || !panel.isAdded)
    }

    @Test
    fun homeLocationPillOpensTheSheetFromHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.supportFragmentManager.fragments.single() as TabsFragment
        tabs.locationPill!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LocationSearchActivity::class.java.name, started.component!!.className)
        // The intent started from home is fed into a new sheet to check that it opens with source
        // APP_HOME on the confirm panel.
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, started).setup().get()
        assertEquals(LocationSearchSource.APP_HOME, activity.model.config.source)
        assertEquals(View.VISIBLE, activity.binding.addAddressContainer.visibility)
    }

    @Test
    fun changeOnTheConfirmPanelOpensTheSearchPanelWhoseCurrentLocationBecomesTheAppLocation() {
        val activity = open(LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME, isLocationFullScreen = true))
        (activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).changeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.selectLocationContainer.visibility)
        // With isLocationFullScreen set, the select-location container's height is MATCH_PARENT.
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.selectLocationContainer.layoutParams.height)
        val search = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        assertEquals(LocationSearchSource.APP_HOME, StarterConfigUtils.fromBundle(search.arguments).source)

        val fix = android.location.Location("gps").apply { latitude = 12.9; longitude = 77.6 }
        // The fix is handed straight to the search view model through its weak reference. The app
        // location then has latitude 12.9, checked with zero tolerance.
        search.viewModelRef!!.get()!!.onLocationChanged(fix, false)
        assertEquals(12.9, (d0.a as ConsumerKitLocationCommunicatorImpl).latLng!!.latitude, 0.0)
    }

    @Test
    fun pickedSavedAddressBecomesTheAppLocationAndMapSheetClearsTheOverlays() {
        val activity = open()
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        // Opening the map sheet hides both overlays on the map fragment.
        activity.toggleMapSheet(true)
        assertEquals(View.GONE, map.binding.primaryOverlay.visibility)
        assertEquals(View.GONE, map.binding.secondaryOverlay.visibility)

        (activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).changeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        // Selecting a saved address sets the app location's title at once; the looper idle then
        // lets the sheet finish.
        search.viewModelRef!!.get()!!.selectAddress(UserAddress(4, ZomatoLocation(addressId = 4, displayTitle = "Work")))
        assertEquals("Work", (d0.a as ConsumerKitLocationCommunicatorImpl).displayTitle)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun keyboardDimsTheSheetAndBackFirstHidesIt() {
        val activity = open()
        // While the keyboard is shown, keyboardState is true, the background is dimmed, and back
        // does not finish the sheet.
        activity.keyboardListener.onKeyboardShown()
        assertEquals(true, activity.model.keyboardState.value)
        assertEquals(View.VISIBLE, activity.binding.dimBackground.visibility)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.keyboardListener.onKeyboardHidden()
        assertEquals(false, activity.model.keyboardState.value)
        assertEquals(View.GONE, activity.binding.dimBackground.visibility)
    }

    @Test
    fun addressFormResultReachesTheModelWhileAPanelIsShown() {
        val activity = open()
        var saved: AddressResultModel? = null
        var cancelled = 0
        activity.model.addressSavedEvent.observeForever { saved = it }
        activity.model.addressSaveCancelledEvent.observeForever { cancelled++ }
        val request = Intent()
        // Results arrive under request code 12312. RESULT_OK with extra_user_address reaches
        // addressSavedEvent, while RESULT_CANCELED with no data increments the cancel count
        // exactly once.
        activity.startActivityForResult(request, 12312)
        val address = AddressResultModel(address = UserAddress(7))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("extra_user_address", address))
        assertEquals(address, saved)
        activity.startActivityForResult(request, 12312)
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals(1, cancelled)
    }

    @Test
    fun mapFlowOpensTheMapAndAPickedLocationReachesTheApp() {
        val location = ZomatoLocation(addressId = 3, latLng = ZLatLng(12.9, 77.6), displayTitle = "Home")
        val activity = open(LocationSearchActivityStarterConfig(mapConfig = MapConfig(location)))
        // A map config makes the sheet publish a navigate_to_map action with both isMapFlow and
        // shouldRefresh set.
        val shown = activity.model.mapLocation.value!!
        assertEquals("navigate_to_map", shown.actionType)
        assertTrue(shown.isMapFlow && shown.shouldRefresh)
        // The map's footer names the pin's place; a tap on it makes that place the confirm panel's address.
        activity.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        assertEquals("Home", confirm.footerView!!.text.toString())
        confirm.footerView!!.performClick()
        // Identity check: the panel's address is the same object that was given in the map config.
        assertTrue(location === confirm.viewmodel.address.value)

        // The static call copies the location's address id and display title into the
        // communicator.
        LocationSearchActivity.notifyLocationSelected(location)
        val communicator = d0.a as ConsumerKitLocationCommunicatorImpl
        assertEquals(3, communicator.addressId)
        assertEquals("Home", communicator.displayTitle)
        assertEquals("", communicator.entityTitle)
    }
}
