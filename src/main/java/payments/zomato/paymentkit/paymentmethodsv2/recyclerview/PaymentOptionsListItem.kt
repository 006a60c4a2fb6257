package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/** A row of the payment options list; [sectionPosition] is the index of its section in the response. */
sealed class PaymentOptionsListItem(val sectionPosition: Long) {
    class SectionHeader(position: Long, val title: String?, val subtitle: String?, val icon: String?) : PaymentOptionsListItem(position)
    data class Option(val position: Long, val option: PaymentOption, val sectionTitle: String, val balance: String? = null) : PaymentOptionsListItem(position)
    class SectionFooter(position: Long, val footer: String?) : PaymentOptionsListItem(position)
}
