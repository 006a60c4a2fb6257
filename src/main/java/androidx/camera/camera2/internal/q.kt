package androidx.camera.camera2.internal

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

/** The app's merged runnable (shrunk name q): [kind] 1 tells a rollouts subscriber the new state. */
class q(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        if (kind == 1) {
            (first as RolloutsStateSubscriber).onRolloutsStateChanged(second!!)
        }
    }
}
