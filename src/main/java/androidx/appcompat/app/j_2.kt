package androidx.appcompat.app

import com.zomato.android.zcommons.anim.DineActionProgressView

/** A task the app posts, chosen by [b]; kind 10 fades a finished dine action's progress back to its first view. */
class j_2(@JvmField val a: Any, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            10 -> (a as DineActionProgressView).fadeViews(false)
        }
    }
}
