/*
 * Registers the wallet module with the commons layer under the name walletkit, supplying the
 * shared WalletKitClickAction as its click handler and no snippet interaction.
 */
package com.zomato.walletkit

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsInitInterface
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollObserver

//implemented to access commons click action handler
class WalletKitCommonsInit : CommonsInitInterface {

    companion object {
        val instance = WalletKitCommonsInit()
    }

    override fun getModuleName(): String {
        return "walletkit"
    }

    override fun getClickActionHandler(): BaseCommonsClickActionHandler {
        // Returns the same singleton on every call rather than building a new handler.
        return WalletKitClickAction.instance
    }

    override fun getSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        snippetTrackingLabel: String?,
        adapterVersionEnabledObserver: AutoScrollObserver?
    ): BaseCommonsSnippetInteraction? {
        // Every argument is ignored, and callers always get null.
        return null
    }
}
