/*
 * Drives screens and a runnable under Robolectric and checks what they leave behind. It covers a
 * bottom sheet's heights and its save click, a tooltip's fallback text and dismissal, and a map
 * radar's size, position and timed removal. It also checks the outcome of SwitchingRunnable with
 * three kinds of target. Screens are reached either by launching an activity with a deep-link
 * intent or through the show helper, and the main looper is idled before views are read so posted
 * work has run. The radar test installs order-tracking providers, and the runnable test clears a
 * shared payload queue before counting its entries.
 */
package com.application.zomato.npsreview.view

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.concurrent.h_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.SslPinningMetrics
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalMapView
import com.zomato.crystal.view.CrystalTopFragmentV2
import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwitchingRunnableTest {

    /**
     * Each call builds its own AppCompatActivity, so fragments shown by separate calls never share
     * a host; commitNow attaches the fragment synchronously, and the idle afterwards runs whatever
     * its lifecycle posted to the main thread.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun instructionsSheetGrowsOnceShown() {
        // The sheet is reached only through the link the intent carries, so the test fails if that
        // link opens anything else.
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://special_instructions_v2"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless exactly one fragment is attached, and the cast fails if that
        // fragment is not the instructions sheet.
        val instructions = host.supportFragmentManager.fragments.single() as SpecialInstructionsBottomSheetV2
        // Once shown, both the sheet's recorded container height and the content container's
        // layout height must already equal the dialog height.
        assertEquals(instructions.dialogHeight, instructions.containerHeight)
        assertEquals(instructions.dialogHeight, instructions.contentContainerLayout.layoutParams.height)
        (instructions.view as android.view.ViewGroup).getChildAt(1).performClick()
        assertTrue(instructions.saved)
    }

    @Test
    fun switchOrderTipFallsBackToItsDefaultText() {
        // The switch_order_tooltip value is left empty, so the fragment must use its string
        // resource instead of text from the link.
        val page = com.application.zomato.app.openLink<androidx.fragment.app.FragmentActivity>("zomato://dine_payment_status?switch_order_tooltip=").supportFragmentManager.fragments.single() as DinePaymentStatusFragment
        // Idling after the fragment is fetched lets its posted tooltip setup run before tooltip is
        // read; tooltip!! throws if no tooltip was created.
        shadowOf(Looper.getMainLooper()).idle()
        val content = page.tooltipHelper.tooltip!!.contentView as android.view.ViewGroup
        assertEquals(page.getString(R.string.tour_message_switch_order), (content.getChildAt(0) as TextView).text.toString())
        // Clicking the second child of the tooltip's content must hide the whole content view.
        content.getChildAt(1).performClick()
        assertEquals(android.view.View.GONE, content.visibility)
    }

    @Test
    fun offersRadarIsCentredOnTheMarkerAndGoesAfterItsSteps() {
        // Only event names are recorded; the vararg values passed with them are ignored.
        val events = ArrayList<String>()
        // The SDK is initialised before the fragment is shown, with stub client id and server uri
        // strings and a communicator that feeds the events list.
        OrderTrackingSDK.init(object : OrderTrackingSDK.MqttConfigProvider {
            override fun getMqttClientId() = "c"
            override fun getMqttServerUri() = "u"
        }, object : OrderTrackingSDK.Communicator {
            override fun trackEvent(eventName: String, vararg values: String?) { events.add(eventName) }
        })
        val top = show(CrystalTopFragmentV2())
        // The map view is replaced before any data arrives, so the marker is projected through
        // this stub with x offset 500 and y offset 400.
        top.mapView = CrystalMapView().apply { projection = Projection().apply { offsetX = 500; offsetY = 400 } }
        top.viewModel!!.getRadarSizeLiveData().value = 300
        top.offersLD.value = CrystalOffersData(LatLng(12.9, 77.6))
        shadowOf(Looper.getMainLooper()).idle()
        val radar = top.radarView!!
        // Worked numbers: the width 270 is 90% of the 300 radar size set above, and 365 is 500
        // minus half of 270, which places a 270-wide radar centred on the projection's x offset of
        // 500.
        assertEquals(270, radar.layoutParams.width)
        assertEquals(365f, radar.x)
        assertTrue(radar.shouldDraw)
        // Exactly one impression event must have been sent by the time the radar is drawn.
        assertEquals(listOf("O2CrystalRadarImpressionEvent"), events)
        // Advancing the looper's clock by 2700 ms runs the delayed steps; afterwards the radar
        // view is released and its container is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700))
        assertNull(top.radarView)
        assertEquals(View.GONE, top.radarContainer!!.visibility)
    }

    @Test
    fun libraryStepsHandOnTheirOutcome() {
        // Firestore: a server close moves a started stream to Error; an unstarted one fails the assertion.
        val stream = a_2(null, null, null).apply { i = Stream.State.Open }
        // Field i is preset to Open so the run starts from a started stream; the stream's state
        // and last status are then read back to see what the run did.
        SwitchingRunnable(3, a_2.c_2(stream), Status.UNAVAILABLE).run()
        assertEquals(Stream.State.Error, stream.i)
        assertSame(Status.UNAVAILABLE, stream.lastStatus)
        // runCatching captures the exception thrown by run(), so the test checks its type instead
        // of failing; this stream never had its state set before running.
        val failed = runCatching { SwitchingRunnable(3, a_2.c_2(a_2(null, null, null)), Status.OK).run() }
        assertTrue(failed.exceptionOrNull() is IllegalStateException)
        // A failing command's exception goes to the future.
        val errors = ArrayList<Throwable>()
        // Only the l override does anything here: it collects each throwable it receives, while
        // the j override discards its value.
        val future = object : h_2() {
            override fun j(value: Any?) {}
            override fun l(error: Throwable) { errors.add(error) }
        }
        val boom = RuntimeException("boom")
        // The list comparison checks the exceptions with equals, which Throwable does not
        // override, so the exact boom instance must reach l.
        SwitchingRunnable(2, Runnable { throw boom }, h_2.a(future)).run()
        assertEquals(listOf<Throwable>(boom), errors)
        // SSL pinning metrics are sent as one payload event.
        Jumbo.payloadQueue.clear()
        // Because the queue is cleared just before this run, single() below checks that the run
        // queued exactly one payload, and that payload must carry the host name.
        SwitchingRunnable(5, SslPinningMetrics("api.example.com", false, 12L), "pinning").run()
        assertEquals("app_ssl_pinning_metrics", Jumbo.payloadQueue.single().eventName)
        assertTrue(Jumbo.payloadQueue.single().payload.contains("api.example.com"))
    }
}
