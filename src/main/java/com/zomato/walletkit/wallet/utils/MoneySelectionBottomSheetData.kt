package com.zomato.walletkit.wallet.utils

import java.io.Serializable

/** Payload of the wallet money-selection bottom sheet action. */
class MoneySelectionBottomSheetData : Serializable
