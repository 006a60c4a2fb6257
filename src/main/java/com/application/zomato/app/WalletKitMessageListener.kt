package com.application.zomato.app

import android.content.Context
import android.widget.Toast
import com.zomato.walletkit.WalletKitListener

/** The app's side of the wallet kit: a message from the wallet shows as a toast. */
class WalletKitMessageListener(private val context: Context) : WalletKitListener {
    override fun onMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
