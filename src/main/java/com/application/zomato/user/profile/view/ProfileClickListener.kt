package com.application.zomato.user.profile.view

import android.content.Intent
import android.view.View
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Click listener shared by several screens; [kind] selects the branch run on [target]. */
class ProfileClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Change method on the tips sheet's payment failure: the cover closes and the payments page opens.
            2 -> {
                val sheet = target as TipsCartBottomSheet
                sheet.pgFailure.visibility = View.GONE
                val activity = sheet.activity ?: return
                activity.startActivity(Intent(activity, PaymentsActivity::class.java))
            }
        }
    }
}
