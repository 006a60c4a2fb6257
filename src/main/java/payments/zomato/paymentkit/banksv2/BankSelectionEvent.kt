package payments.zomato.paymentkit.banksv2

import java.io.Serializable

/** The bank the user picked, to be handed back to the caller under [resultKey]. */
class BankSelectionEvent(val bank: PaymentBank, val resultKey: String)

/** A bank of the bank list. */
class PaymentBank(private val id: Int, val name: String? = null) : Serializable {
    fun getId(): Int = id
}
