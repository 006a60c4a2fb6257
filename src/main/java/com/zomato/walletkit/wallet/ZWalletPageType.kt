package com.zomato.walletkit.wallet

/** Which wallet page opens: adding money, or setting up autopay. */
enum class ZWalletPageType { ADD_MONEY, AUTOPAY }
