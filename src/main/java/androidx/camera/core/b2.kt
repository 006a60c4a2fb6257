package androidx.camera.core

import android.view.View
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment

/** Runs at the end of an animation; [kind] selects what follows on [target]. */
class b2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The animated container's subtitle has faded out: its tag shows in the space it kept.
            10 -> (target as ZPayDiningStatusFragment).animatedContainerTag?.visibility = View.VISIBLE
        }
    }
}
