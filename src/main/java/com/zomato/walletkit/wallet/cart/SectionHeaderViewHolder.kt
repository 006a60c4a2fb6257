package com.zomato.walletkit.wallet.cart

import android.content.Intent
import androidx.lifecycle.Observer

/** Starts, for a result, the activity the wallet cart's view model asks for ([kind] 0). */
class SectionHeaderViewHolder(val fragment: ZWalletCartFragment, val kind: Int) : Observer<Pair<Intent, Int>?> {
    override fun onChanged(value: Pair<Intent, Int>?) {
        when (kind) {
            0 -> if (value != null && fragment.isAdded) fragment.startActivityForResult(value.first, value.second)
        }
    }
}
