package com.zomato.walletkit.wallet

/** Which wallet page a ZWalletActivity opens. */
enum class ZWalletPageType { ADD_MONEY, AUTOPAY }
