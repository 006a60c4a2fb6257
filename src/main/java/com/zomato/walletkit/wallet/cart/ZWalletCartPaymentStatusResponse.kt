package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The wallet cart's payment status; on success, the action to take. */
class ZWalletCartPaymentStatusResponse(val successAction: ActionItemData? = null) : Serializable
