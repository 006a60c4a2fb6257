package com.zomato.walletkit.wallet.utils

/** EventBus key of wallet events (the wallet changed elsewhere: the cart reloads). */
object ZWalletEvent
