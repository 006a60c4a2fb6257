/*
 * Robolectric tests for CartActionRunnable and for screens and snippets that finish work after a
 * delay. CartActionRunnable is built with a target and a number, and the tests pass it a transport
 * with 3, a customization sheet with 6 and a HandlerThread with 2, each checking a different
 * effect of run(). The other tests advance the main looper with idle, then check the end state of
 * animations, scheduled fetches and listener callbacks. The host activity is created per test
 * instance and shared by the tests that add fragments or views to it.
 */
package com.application.zomato.gold.newgold.cart.views

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.measurement.internal.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.perf.config.a_2
import com.google.firebase.perf.transport.d_2
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ResCardSnippetV2Type8View
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CartActionRunnableTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Advances the main looper clock by ms and runs the tasks due by then. The default 0 runs only
     * tasks already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun goldCartSheetTakesItsShareOfTheScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cart = GoldCartFragment()
        cart.show(home.supportFragmentManager, "gold")
        idle()
        // Expected height is screen height times heightRatio, truncated. For example, a screen of
        // 800 and a ratio of 0.75 give 600, and both the empty view and the sheet's peek height
        // must equal it.
        val height = (ViewUtils.getScreenHeight() * cart.heightRatio).toInt()
        assertEquals(height, cart.binding!!.noContentView.layoutParams.height)
        assertEquals(height, BottomSheetBehavior.from(cart.requireView().parent as View).peekHeight)
    }

    @Test
    fun perfTransportIsSetUpAndSendsQueuedEvents() {
        val context = RuntimeEnvironment.getApplication()
        // The last argument runs each task on the calling thread, so everything run() starts is
        // done when it returns.
        val transport = d_2(FirebaseApp(context, FirebaseOptions("1:42:android:app")), "factory") { it.run() }
        transport.b.add("queued trace")
        // Puts 675 under fpr_log_source in the shared singleton's values before the run, and the
        // second case below removes it.
        a_2.e().a.values["fpr_log_source"] = 675L
        CartActionRunnable(transport, 3).run()
        assertEquals(context.packageName, transport.o)
        assertEquals("FIREPERF_INTERNAL_LOW", transport.h.logSourceName)
        assertEquals("FIREPERF_INTERNAL_LOW", a_2.e().c.values["com.google.firebase.perf.LogSourceName"])
        assertEquals("1:42:android:app", transport.n.b.googleAppId)
        assertEquals(context.packageName, transport.n.b.androidAppInfo.packageName)
        assertTrue(transport.c.get())
        // The item queued before run() must have been sent during it.
        assertEquals(listOf<Any>("queued trace"), transport.sent)

        // With the key removed, a new transport still ends with the same log source name. Removing
        // it also restores the shared values for later tests.
        a_2.e().a.values.remove("fpr_log_source")
        val second = d_2(FirebaseApp(context, FirebaseOptions("1:42:android:app")), "factory") { it.run() }
        CartActionRunnable(second, 3).run()
        assertEquals("FIREPERF_INTERNAL_LOW", second.h.logSourceName)
    }

    @Test
    fun screensTidyUpAfterTheirWork() {
        val suborder = DineSuborderCartFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, suborder).commitNow()
        suborder.hideCartButtonBanner()
        // Hiding the banner takes time, and 300 ms lets it end before the visibility check.
        idle(300)
        assertEquals(View.GONE, suborder.cartButtonBannerContainer.visibility)

        val sheet = BaseMenuCustomizationFragment()
        sheet.show(host.supportFragmentManager, null)
        idle()
        // Before any resize, the reported sheet height equals the container's laid-out height.
        assertEquals(sheet.getSheetContainer().height, sheet.getSheetHeight())
        // The container is laid out at twice the screen height, above the allowed maximum. Running
        // with 6 must cap both the stored height and the layout params to screen height times the
        // max ratio.
        sheet.getSheetContainer().layout(0, 0, 100, ViewUtils.getScreenHeight() * 2)
        CartActionRunnable(sheet, 6).run()
        val max = (ViewUtils.getScreenHeight() * sheet.getMaxHeightRatio()).toInt()
        assertEquals(max to max, sheet.getSheetHeight() to sheet.getSheetContainer().layoutParams.height)

        val map = LocationMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        map.onMapReady(GoogleMap())
        idle()
        // Once the map is ready and the looper has run, the current-location button is shown.
        assertEquals(View.VISIBLE, map.currentLocationButton!!.visibility)

        val review = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        review.onReviewLoaded()
        idle()
        // A loaded review hides its shimmer placeholder.
        assertEquals(View.GONE, review.findViewById<View>(R.id.res_shimmer_layout).visibility)
    }

    @Test
    fun savedCartsAndScheduledFetchesReachTheirListeners() {
        val updated = ArrayList<String>()
        // Assigns a recording listener to the static field d, and resets it to null after the
        // check so later tests do not call it.
        f_2.d = object : f_2.Communicator {
            override fun onAppLanguageChanged() {}
            override fun onSavedCartUpdated(cartId: String) { updated += cartId }
        }
        SavedCartEntity("cart-9").notifyUpdated()
        // The update reaches the listener only after the looper runs.
        idle()
        f_2.d = null
        assertEquals(listOf("cart-9"), updated)

        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9; longitude = 77.6 }
        shadowOf(host.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        val fetcher = DeviceLocationFetcher(host)
        // The fetch is due at 500 ms. At 400 ms no location has been read, and after a further 200
        // ms, 600 in all, the stored last-known GPS location is there.
        fetcher.scheduleFetch(500)
        idle(400)
        assertEquals(null, fetcher.lastLocation)
        idle(200)
        assertEquals(12.9, fetcher.lastLocation!!.latitude, 0.0)
    }

    @Test
    fun snippetsStepAndRestoreThemselves() {
        val images = listOf(ImageData("a"), ImageData("b"), ImageData("c"))
        val root = android.widget.FrameLayout(host)
        host.setContentView(root)
        val cycling = V2ImageTextSnippetType15View(host).also { root.addView(it) }
        cycling.setData(V2ImageTextSnippetType15View.Data(V2ImageTextSnippetType15View.ImageContainer(images)))
        // Three image durations pass with three images. Position steps 0→1→2→0 while the play
        // count goes to 3, which is why the expected pair is 0 to 3.
        idle(cycling.imageDurationMillis * 3)
        val container = cycling.currentData!!.imageContainer!!
        assertEquals(0 to 3, container.animationCurrentImagePosition to container.animationPlayedCurrentCount)
        // The content description follows the current image, here the first.
        assertEquals("a", cycling.contentDescription)

        val timer = ImageTimerSnippetType1View(host).also { root.addView(it) }
        timer.onTimerFinished()
        val card = ResCardSnippetV2Type8View(host).also { root.addView(it) }
        card.performLongClick()
        val pager = ViewPagerSnippetType2View(host).also { root.addView(it) }
        pager.scalingView!!.scaleX = 0.9f
        pager.onTouchReleased()
        idle(100)
        // Finishing the timer and a long click must each leave their view pressed.
        assertTrue(timer.isPressed && card.isPressed)
        // Releasing the touch must return the pager's scaled view from 0.9 to 1 within 100 ms.
        assertEquals(1f, pager.scalingView!!.scaleX)

        val thread = HandlerThread("cart").apply { start() }
        // Running with 2 must end the thread. join waits at most one second before the check.
        CartActionRunnable(thread, 2).run()
        thread.join(1000)
        assertFalse(thread.isAlive)
    }
}
