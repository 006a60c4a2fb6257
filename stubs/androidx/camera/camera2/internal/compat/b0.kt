// Stand-in for CameraX's camera-device compat layer (not served on Maven Central; the camera is a device):
// b_2 wraps a CameraDevice.StateCallback and hands its error to the wrapped callback on an executor.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

class b0 {
    class b_2(private val executor: Executor, @JvmField val a: CameraDevice.StateCallback) : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) = a.onOpened(camera)
        override fun onDisconnected(camera: CameraDevice) = a.onDisconnected(camera)
        override fun onError(camera: CameraDevice, error: Int) = executor.execute(d0(error, 0, this, camera))
    }
}
