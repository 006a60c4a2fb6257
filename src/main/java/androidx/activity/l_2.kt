package androidx.activity

import android.view.View
import com.application.zomato.brandreferral.view.BrandReferralFragment

/** The app's posted steps merged under one shrunk name: [b] picks the step run on [a]. */
class l_2(val a: Any, val b: Int) : Runnable {
    override fun run() {
        when (b) {
            // The brand referral page's bottom bar shows only while it holds buttons.
            3 -> {
                val fragment = a as BrandReferralFragment
                val hasButtons = (fragment.containerLayout?.childCount ?: 0) > 0
                fragment.bottomBarView?.visibility = if (hasButtons) View.VISIBLE else View.GONE
            }
        }
    }
}
