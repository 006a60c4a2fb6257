package androidx.core.app

import com.library.zomato.ordering.menucart.gold.views.GoldUnlockView

/** Deferred actions of the app (merged runnable); [kind] selects the action run on [target]. */
class a_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as GoldUnlockView).performAction()
        }
    }
}
