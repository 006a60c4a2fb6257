package androidx.room

import android.graphics.Rect
import com.zomato.library.locations.address.v2.views.SaveAddressFragment

/** A task the app posts, chosen by [kind]; kind 6 lifts the save-address panel's bottom bar above the open keyboard ([rect]: the visible frame). */
class p(val kind: Int, val target: Any, val rect: Rect) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val fragment = target as SaveAddressFragment
                if (!fragment.isAdded) return
                val root = fragment.binding.rootLayout
                val keyboardHeight = (root.rootView.height - rect.bottom).coerceAtLeast(0)
                fragment.binding.scrollContainer.setPadding(0, 0, 0, 0)
                fragment.binding.bottomContainer.setPadding(0, 0, 0, keyboardHeight)
            }
        }
    }
}
