package androidx.activity

import com.zomato.dining.maps.view.DiningMapsFragment

/** A task posted with a target and a kind; the kind picks what it does to the target. */
class b_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // A while after the user moved the dining map away, the picked restaurant is let go.
            18 -> (target as DiningMapsFragment).selectedItem = null
        }
    }
}
