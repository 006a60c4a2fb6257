package androidx.room

import android.graphics.Rect
import com.zomato.library.locations.address.v2.views.SaveAddressFragment

/**
 * A posted step (the app's merged runnable); [kind] picks what [target] does with [data]. Kind 6: the keyboard
 * opened over the save-address panel, whose visible frame is [data]: the bottom bar is lifted above the keyboard.
 */
class p(val kind: Int, val target: Any?, val data: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val fragment = target as SaveAddressFragment
                val visibleFrame = data as Rect
                val keyboardHeight = fragment.binding.rootLayout.rootView.height - visibleFrame.bottom
                fragment.binding.bottomContainer.setPadding(0, 0, 0, maxOf(keyboardHeight, 0))
            }
        }
    }
}
