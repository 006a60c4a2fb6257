/*
 * Robolectric tests that drive activities, fragments and views on the main looper, plus tests that
 * build MultiActionRunnable from an object and an integer, run it on the test thread and check
 * what it did to that object. Most UI tests keep the same order: build the host, attach the
 * fragment or view, trigger one action, advance the main looper with idle, then assert.
 * GraphRequest.executed and Jumbo.payloadQueue are static and are cleared before use, so leftovers
 * from earlier tests do not reach the single() checks.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.GraphRequest
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import org.eclipse.paho.android.service.a_2
import org.json.JSONArray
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
class MultiActionRunnableTest {

    /**
     * Activity that implements the smart menu listener, so a fragment added to it can report loads
     * back to the test.
     */
    class SmartMenuHost : FragmentActivity(), SmartMenuFragment.InteractionListener {
        /**
         * Counts onMenuLoaded calls; the smart menu test expects exactly 1.
         */
        var loaded = 0
        override fun onMenuLoaded() { loaded++ }
    }

    /**
     * Runs every main-looper task due within ms of looper time. The default 0 runs only what is
     * already due, so delayed posts need an explicit value, such as 1100 in the overlay test.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun leavingTheQrScannerHidesTheKeyboard() {
        val controller = Robolectric.buildActivity(QrCaptureActivity::class.java).setup()
        val imm = controller.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard for the first input field, so the pause below has something to hide.
        imm.showSoftInput(controller.get().inputFields[0].inputEditText, 0)
        controller.pause()
        // Any hide posted during onPause runs here, before the keyboard state is read.
        idle()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun tabsOverlayGrowsOnceToItsHeightOnBlack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = TabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        idle()
        // The height is read after the first layout. It must be positive, or the later
        // layout-params check would pass trivially.
        val height = tabs.overlayView!!.height
        assertTrue(height > 0)
        tabs.showOverlay()
        // 1100 ms of looper time lets the overlay animation finish before its end state is
        // checked.
        idle(1100)
        val overlay = tabs.overlayView!!
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(height, overlay.layoutParams.height)
        assertTrue(tabs.isOverlayAnimated)
        // The second showOverlay must keep this exact animator: === compares identity, so a newly
        // built animator fails the test.
        val animator = tabs.overlayAnimator
        tabs.showOverlay()
        idle()
        assertTrue(animator === tabs.overlayAnimator)
    }

    @Test
    fun appIndexingSessionCheckSendsDeviceInfoAndTurnsIndexingOffWithoutAnAnswer() {
        GraphRequest.executed.clear()
        // Sets h and g to true; the final assertions expect the run to turn both off.
        com.facebook.appevents.codeless.b_2.h = true
        com.facebook.appevents.codeless.b_2.g.set(true)
        MultiActionRunnable("1234", 5).run()
        val request = GraphRequest.executed.single()
        assertEquals("1234/app_indexing_session", request.graphPath)
        // extinfo travels as a JSON array string in the request's Bundle. The first slot must
        // equal the device model, and the array must hold exactly five entries.
        val extinfo = JSONArray((request.parameters as android.os.Bundle).getString("extinfo"))
        assertEquals(android.os.Build.MODEL, extinfo.getString(0))
        assertEquals("", extinfo.getString(1))
        assertEquals("0", extinfo.getString(2))
        assertEquals(5, extinfo.length())
        // With no answer to the request, g must end false, e null and h false.
        assertFalse(com.facebook.appevents.codeless.b_2.g.get())
        assertEquals(null, com.facebook.appevents.codeless.b_2.e)
        assertFalse(com.facebook.appevents.codeless.b_2.h)
    }

    @Test
    fun firestoreTargetsSchemaIsCreated() {
        // A null factory gives an in-memory database, so each run starts with no tables.
        val db = SQLiteDatabase.create(null)
        MultiActionRunnable(com.google.firebase.firestore.local.w0(db), 9).run()
        // The insert throws if target_documents or either named column is missing, so this checks
        // columns as well as the table.
        db.execSQL("INSERT INTO target_documents (target_id, path) VALUES (?, ?)", arrayOf<Any>(1, "a/b"))
        // Counts which of the five names exist in sqlite_master; 5 means every table was created.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name IN (?, ?, ?, ?, ?)",
            arrayOf("targets", "target_globals", "target_documents", "query_targets", "document_targets")).use { it.count }
        assertEquals(5, tables)
    }

    @Test
    fun authMetricsAreSentAsAnEvent() {
        Jumbo.payloadQueue.clear()
        AuthMetrics("otp", "success", 1200L).track()
        // The event can arrive on another thread, so the test polls every 10 ms for up to 5 s. If
        // nothing arrives, single() fails.
        val deadline = System.currentTimeMillis() + 5000
        while (Jumbo.payloadQueue.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val event = Jumbo.payloadQueue.single()
        assertEquals("app_auth_metrics", event.eventName)
        // The payload is JSON text, so a substring check finds the flow value.
        assertTrue(event.payload.contains("\"flow\":\"otp\""))
    }

    @Test
    fun smartMenuHostHearsTheMenuLoadedOnlyWhileAdded() {
        val host = Robolectric.buildActivity(SmartMenuHost::class.java).setup().get()
        val fragment = SmartMenuFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is attached, so this call reaches the host and raises loaded to 1.
        fragment.onMenuLoaded()
        idle()
        assertEquals(1, host.loaded)
        // This second fragment is never added. Even with its listener set by hand, running it must
        // leave the count at 1.
        MultiActionRunnable(SmartMenuFragment().apply { interactionListener = host }, 11).run()
        assertEquals(1, host.loaded)
    }

    @Test
    fun locationMapTakesItsNewLayout() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        // The starter config goes into the intent extras through toBundle, the form the activity
        // reads at setup.
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // The map fragment is looked up only after this callback and an idle, so the test calls it
        // by hand.
        activity.onEnterAnimationComplete()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        fragment.setMapLayout(LocationMapFragment.MapLayoutState.EXPANDED)
        idle()
        // EXPANDED must make the map container fill its parent's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fragment.binding.mapContainer.layoutParams.height)
        activity.binding.dismissOverlay.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryMovesToTheNextImageAndWraps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val gallery = CarouselGalleryView(activity).also { activity.setContentView(it) }
        // With 3 items and the last one current, next gives (2 + 1) mod 3 = 0, the first image.
        gallery.itemCount = 3
        gallery.currentItem = 2
        gallery.showNextItem()
        idle()
        assertEquals(0, gallery.currentItem)
    }

    @Test
    fun libraryStepsRunWhenHandedTheirObjects() {
        // The value set on l.h is what step 0 must copy into applied.
        val control = t().apply { l.h = "options" }
        MultiActionRunnable(control, 0).run()
        assertEquals("options", control.applied)
        val source = SsMediaSource()
        // Step 7 must load the source's manifest exactly once.
        MultiActionRunnable(source, 7).run()
        assertEquals(1, source.manifestLoads)
        // The MQTT keep-alive pings through the client's comms while connected.
        val comms = a_2.Comms()
        MultiActionRunnable(a_2(comms), 15).run()
        // While comms is not connected, the run must send no ping.
        assertTrue(comms.i.pings.isEmpty())
        comms.i.connected = true
        // After connected is set, a new run must send exactly one ping.
        MultiActionRunnable(a_2(comms), 15).run()
        assertEquals(1, comms.i.pings.size)
    }
}
