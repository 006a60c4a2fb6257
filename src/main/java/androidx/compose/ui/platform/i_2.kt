package androidx.compose.ui.platform

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

/** A delayed step of a screen; [kind] selects which, on [target]. */
class i_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The tip was paid a moment ago: the tip sheet closes.
            3 -> (target as TipsCartBottomSheet).dismissAllowingStateLoss()
        }
    }
}
