package com.zomato.reviewsFeed.obp

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.user.profile.viewHolder.ViewHolderClickListener
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class ObpObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart's header: its title, and its first button, whose click runs the button's action.
            4 -> {
                val fragment = target as ZWalletCartFragment
                val data = value as HeaderData?
                fragment.headerTitle?.text = data?.title
                val buttonData = data?.buttonList?.firstOrNull()
                val button = fragment.headerButton ?: return
                button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
                button.setButtonData(buttonData)
                if (buttonData != null) button.setOnClickListener(ViewHolderClickListener(14, buttonData, fragment))
            }
        }
    }
}
