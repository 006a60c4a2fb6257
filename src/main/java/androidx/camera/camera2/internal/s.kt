package androidx.camera.camera2.internal

import com.zomato.library.locations.search.ui.LocationSearchFragment

/**
 * Runs one of the location panels' posted follow-ups, chosen by [a], on the target [b] with the argument [c].
 */
class s(val a: Int, val b: Any?, val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            // After the current location's result is handled, the panel shows its locations again.
            else -> {
                val fragment = b as LocationSearchFragment
                if (fragment.isAdded) fragment.refreshLocation()
            }
        }
    }
}
