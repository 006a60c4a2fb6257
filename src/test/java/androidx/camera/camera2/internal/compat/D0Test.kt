/*
 * Robolectric tests for a camera state callback wrapped by b0.b_2 and for the centring scroll of
 * the scratch card row. The camera test opens a camera on the fake CameraManager only to get a
 * real CameraDevice. It then hands that device to a second wrapper and calls its onError directly.
 * The scroll test sizes the row, centres a card, and lets the looper and the scroller settle
 * before reading scrollX.
 */
package androidx.camera.camera2.internal.compat

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class D0Test {

    @Test
    fun cameraErrorReachesTheWrappedCallback() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A camera with id "0" must be registered before openCamera, or the manager has nothing to
        // open.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val errors = mutableListOf<Int>()
        val wrapped = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) = Unit
            override fun onDisconnected(camera: CameraDevice) = Unit
            override fun onError(camera: CameraDevice, error: Int) { errors += error }
        }
        var device: CameraDevice? = null
        // The lambda executor runs each task on the calling thread, so anything sent through it
        // needs no extra looper step.
        val callback = b0.b_2({ it.run() }, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { device = camera }
            override fun onDisconnected(camera: CameraDevice) = Unit
            override fun onError(camera: CameraDevice, error: Int) = Unit
        })
        manager.openCamera("0", callback, Handler(Looper.getMainLooper()))
        // onOpened comes through the main-looper handler, so device is set only after this idle.
        ShadowLooper.idleMainLooper()
        // Exactly one error, with this same code, must reach the wrapped callback.
        b0.b_2({ it.run() }, wrapped).onError(device!!, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE)
        assertEquals(listOf(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE), errors)
    }

    @Test
    fun scratchCardScrollsToTheMiddleOfCardAndStartPlusOffset() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ScratchCardSnippet(activity)
        val scrollView = snippet.scrollView!!
        // A 5000-pixel child gives the scroll view room to move well past the expected offset.
        scrollView.addView(View(activity).apply { minimumWidth = 5000 })
        activity.setContentView(snippet, ViewGroup.LayoutParams(500, 100))
        snippet.itemWidth = 200
        snippet.startOffset = 100
        snippet.centreCard(300, 20)
        // The scroll gets a second to run, and computeScroll then applies the scroller's final
        // position.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        scrollView.computeScroll()
        // With item width 200 and start offset 100, centreCard(300, 20) expects (300 + 200 + 100)
        // / 2 + 20 = 320.
        assertEquals((300 + 200 + 100) / 2 + 20, scrollView.scrollX)
    }
}
