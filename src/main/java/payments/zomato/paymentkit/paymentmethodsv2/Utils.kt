package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

object Utils {
    /** What the options screen does after an option is tapped. */
    enum class Actions { SHOW_BANKS, ADD_CARD, SELECT, LINK_WALLET, CREDIT_LINE_CREATE_WALLET, SHOW_CREDITS_LEDGER }

    data class ActionData(val action: Actions, val paymentOption: PaymentOption?)
}
