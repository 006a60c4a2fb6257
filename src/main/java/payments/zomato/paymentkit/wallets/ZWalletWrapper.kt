package payments.zomato.paymentkit.wallets

import java.io.Serializable

object ZWalletWrapper {
    /** The user's wallets, by wallet type, with their balances. */
    class Container(var balances: Map<String, String> = emptyMap()) : Serializable
}
