package com.zomato.reviewsFeed.reviewv2.views

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class ReviewV2Observer(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart's message shows as a toast while the page is attached.
            1 -> {
                val fragment = target as ZWalletCartFragment
                val message = value as String?
                val context = fragment.context
                if (context != null && !message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
