package com.application.zomato.language.sideProfile

import android.view.View
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

/** Click listener shared by several screens; [kind] selects the branch run on [target]. */
class SideProfileClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Retry on the tips sheet's payment failure: the cover closes and the tip can be paid again.
            7 -> (target as TipsCartBottomSheet).pgFailure.visibility = View.GONE
        }
    }
}
