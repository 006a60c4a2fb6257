package androidx.camera.camera2.internal

import com.zomato.crystal.view.CrystalTopFragmentV2

/** A posted step of the app (target, kind); kind 10 refreshes the order-tracking top section after its fade-in. */
class r(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as CrystalTopFragmentV2).updateTopSection()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
