/*
 * Checks that several screens react to values set on their LiveData or event holders: the location
 * sheet's confirm, map and search panels, a gift-card landing page, a retry page, and several
 * payment screens. Fragments without a host of their own are added to a bare FragmentActivity
 * through show, and idle runs the main looper. Each assertion follows a single value change, and
 * its effect is expected either at once, after idle, or after a timed looper advance.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

@RunWith(RobolectricTestRunner::class)
class MultiTargetObserverTest {

    /**
     * Adds the fragment to android.R.id.content of a fresh, set-up activity with commitNow, so its
     * view exists by the time it is returned.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun locationSheetPanelsFollowTheirEvents() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // The enter animation is marked complete by hand and the looper is idled before the
        // confirm panel is looked up by tag.
        activity.onEnterAnimationComplete()
        idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        val work = ZomatoLocation(displayTitle = "Work")
        // Setting the sheet model's map location hands that same object to the confirm panel's
        // address and turns its map on.
        activity.model.mapLocation.value = work
        assertSame(work, confirm.viewmodel.address.value)
        assertEquals(true, confirm.viewmodel.mapEnabled.value)

        val map = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        // A null location with true shows the banner. A real fix hides the banner and the progress
        // view, but locationData stays null until the looper is advanced by 1500 ms.
        map.viewmodel.currentLocation.value = Pair(null, true)
        assertEquals(View.VISIBLE, map.binding.bannerView.visibility)
        map.viewmodel.currentLocation.value = Pair(Location("gps").apply { latitude = 12.9; longitude = 77.6 }, true)
        assertEquals(View.GONE, map.binding.bannerView.visibility)
        assertEquals(View.GONE, map.binding.progressView.visibility)
        assertEquals(null, map.viewmodel.locationData.value)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(ZLatLng(12.9, 77.6), map.viewmodel.locationData.value!!.latLng)

        // Starting again with the same config brings up the search panel, whose view model is held
        // through a reference.
        activity.startWithConfig(config)
        idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        val events = (search.viewModelRef!!.get() as LocationSearchViewModel).searchEvent
        // A NewUser event starts the new-user activity for result with request code 2. An
        // AddressForm event starts the address form with 12312. A Result event finishes the sheet
        // once the looper runs.
        events.value = LocationSearchViewModel.Event.NewUser(LocationSearchSource.APP_HOME)
        val newUser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewUserLocationActivity::class.java.name, newUser.intent.component!!.className)
        assertEquals(2, newUser.requestCode)
        events.value = LocationSearchViewModel.Event.AddressForm
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressFormActivity::class.java.name, form.intent.component!!.className)
        assertEquals(12312, form.requestCode)
        events.value = LocationSearchViewModel.Event.Result(work)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageContentFollowsItsValues() {
        val landing = show(GiftCardLandingPageFragment())
        // A list of one item gives the adapter one item.
        landing.items.value = arrayListOf(object : UniversalRvData {})
        assertEquals(1, landing.adapter!!.itemCount)

        // A missing image shows the placeholder; a later image shows again in place of it.
        val retry = show(RetryFragment())
        // A null image shows the placeholder. An image URL afterwards hides it and shows the image
        // view.
        retry.image.value = null
        assertEquals(View.VISIBLE, retry.placeholder!!.visibility)
        retry.image.value = ImageData(url = "https://img/retry.png")
        assertEquals(View.GONE, retry.placeholder!!.visibility)
        assertEquals(View.VISIBLE, retry.imageView!!.visibility)
    }

    @Test
    fun paymentScreensFollowTheirValues() {
        val cvv = show(CardCVVFragment())
        // A pop-up value opens an AlertBoxFragment in the child fragment manager. Pending
        // transactions are run so it can be found by tag, and it must not be cancelable.
        cvv.popUp.value = PopUp("Card expired", "Use another card", ButtonData("OK"), ButtonData("Cancel"))
        cvv.childFragmentManager.executePendingTransactions()
        val alert = cvv.childFragmentManager.findFragmentByTag("AlertBoxFragment") as AlertBoxFragment
        assertFalse(alert.isCancelable)

        val payments = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        // The link-wallet bundle becomes the extras of a LinkWalletActivity started for result
        // with the activity's own requestCode.
        payments.linkWalletBundle.value = Bundle().apply { putString("wallet", "w1") }
        val link = shadowOf(payments).nextStartedActivityForResult
        assertEquals(LinkWalletActivity::class.java.name, link.intent.component!!.className)
        assertEquals("w1", link.intent.getStringExtra("wallet"))
        assertEquals(payments.requestCode, link.requestCode)

        val topUp = Robolectric.buildActivity(TopUpWalletActivity::class.java).setup().get()
        val balanceEvents = ArrayList<BusEvent>()
        // The listener is registered only around the value change, so exactly one top-up-complete
        // event is seen. The same change also sets RESULT_OK and finishes the activity.
        val listener = androidx.lifecycle.Observer<BusEvent> { balanceEvents += it }
        EventBus.register(TopUpWalletActivity.TOP_UP_COMPLETE_EVENT, listener)
        topUp.viewModel.topUpCompleteLD.value = true
        EventBus.unregister(TopUpWalletActivity.TOP_UP_COMPLETE_EVENT, listener)
        assertEquals(1, balanceEvents.size)
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).resultCode)
        assertTrue(topUp.isFinishing)

        val upi = Robolectric.buildActivity(UPIVerificationActivity::class.java).setup().get()
        // Status 2 shows the progress view and keeps the activity open. Status 0 sets RESULT_OK
        // and finishes it.
        upi.status.value = 2
        assertEquals(View.VISIBLE, upi.findViewById<View>(com.application.zomato.R.id.renamedprogress_view).visibility)
        assertFalse(upi.isFinishing)
        upi.status.value = 0
        assertEquals(Activity.RESULT_OK, shadowOf(upi).resultCode)
        assertTrue(upi.isFinishing)
    }
}
