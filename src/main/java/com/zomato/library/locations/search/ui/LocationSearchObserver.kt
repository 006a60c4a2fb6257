package com.zomato.library.locations.search.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.views.ClickRouter
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class LocationSearchObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart's bottom button: shown with its data, its click runs the button's action.
            2 -> {
                val fragment = target as ZWalletCartFragment
                val data = value as ButtonData?
                val button = fragment.bottomButton ?: return
                button.visibility = if (data == null) View.GONE else View.VISIBLE
                button.setButtonData(data)
                if (data != null) button.setOnClickListener(ClickRouter(fragment, data))
            }
        }
    }
}
