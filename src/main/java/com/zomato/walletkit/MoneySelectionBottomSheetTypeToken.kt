/*
 * Gson type token that keeps the full generic Type of MoneySelectionBottomSheetData.
 */
package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

class MoneySelectionBottomSheetTypeToken :
    TypeToken<MoneySelectionBottomSheetData>()
