// Stand-in for CameraX's ProcessingImageReader (CameraX is not served; the camera is a device):
// just its close future, whose completer f1 stores under the reader's lock.
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

class ProcessingImageReader {
    @JvmField val mLock = Any()
    @JvmField var mCloseCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    fun getCloseFuture(): ListenableFuture<Void> = CallbackToFutureAdapter.getFuture(f1(this))
}
