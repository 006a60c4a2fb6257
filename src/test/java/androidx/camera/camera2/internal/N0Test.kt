/*
 * Tests that a pull-to-refresh on the plan page starts a quiet fetch, and that n0 either fails or
 * submits an AE precapture request depending on the state of the object it is given. The first
 * test reaches a private listener by reflection. The second turns n0 into a future with
 * CallbackToFutureAdapter and checks both the future and the requests recorded on a.submitted.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class N0Test {

    @Test
    fun pullToRefreshFetchesTheProPageQuietly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProPlanPageV2Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection reads it from the fragment's root view and onRefresh is called as a pull
        // would.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(fragment.view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A pull must leave false in fetches.
        assertEquals(false, fragment.viewModel?.fetches?.value)
    }

    @Test
    fun aePrecaptureFailsOnAnInactiveCameraElseSubmitsTheTrigger() {
        val inactive = q0.a_2()
        // getFuture runs n0 at once, so the failure is already set when get() is called.
        val failed = CallbackToFutureAdapter.getFuture(n0(inactive))
        // get() wraps a failure in ExecutionException; its cause holds the exception n0 set.
        val error = try { failed.get(); null } catch (e: ExecutionException) { e.cause }
        assertTrue(error is CameraControl.OperationCanceledException)
        // b.b must be true and nothing submitted on the inactive path.
        assertTrue(inactive.b.b)
        assertTrue(inactive.a.submitted.isEmpty())

        // With a.h.d set and a.h.m = 2, the same call must submit one request whose template type
        // is that 2.
        val active = q0.a_2().apply { a.h.d = true; a.h.m = 2 }
        CallbackToFutureAdapter.getFuture(n0(active))
        val request = active.a.submitted.single()
        assertEquals(2, request.templateType)
        // The single option set must ask for AE precapture trigger START.
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START, request.options.single().options[CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER])
        assertTrue(request.callbacks.single() is j2)
        // b.b is set on the active path too.
        assertTrue(active.b.b)
    }
}
