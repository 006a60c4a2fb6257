/*
 * Opens the view model's deeplink as an ACTION_VIEW intent; with no host activity, or a null or
 * empty link, nothing starts.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.net.Uri

/** Opens the deeplink the wallet cart's view model gives. */
class TriggerDeeplinkLambda(val fragment: ZWalletCartFragment) : (String?) -> Unit {
    override fun invoke(deeplink: String?) {
        val activity = fragment.activity ?: return
        if (deeplink.isNullOrEmpty()) return
        // setPackage limits the intent to this app's own activities, so the link never resolves to
        // another app.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(activity.packageName))
    }
}
