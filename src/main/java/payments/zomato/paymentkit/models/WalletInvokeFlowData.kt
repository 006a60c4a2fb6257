package payments.zomato.paymentkit.models

import java.io.Serializable

/** A wallet payment to hand to the wallet's own app or page ([walletType] "ppi_wallet", "paytm" or "amazon_pay"). */
class WalletInvokeFlowData(
    val walletType: String? = null,
    val packageName: String? = null,
    val orderId: String? = null,
    val txnToken: String? = null,
    val mid: String? = null,
    val amount: String? = null,
    val price: String? = null,
    val payUrl: String? = null,
    val minAmount: Double? = null,
    val source: String? = null,
    val trackId: String? = null,
) : Serializable
