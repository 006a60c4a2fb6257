package androidx.camera.camera2.internal

import android.view.View
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** The app's posted map task (a merged runnable); kind 12 shows the POI labels once they are laid out. */
class l_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val fragment = target as LocationMapFragment
                fragment.poiMarkers.forEach { it.view.visibility = View.VISIBLE }
            }
        }
    }
}
