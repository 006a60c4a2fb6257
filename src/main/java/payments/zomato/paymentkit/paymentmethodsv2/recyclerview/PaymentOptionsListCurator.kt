/*
 * Builds option rows section by section. addSectionHeader records the current section, and later
 * addSectionData calls tag their options with it, while the footer and insertion-index helpers
 * take explicit positions. curateList copies option rows whose type has a wallet balance.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/** Builds the payment options list: per section a header, its options and a footer; wallets get their balances. */
class PaymentOptionsListCurator(val page: PaymentOptionsPageType, val app: Application) {
    var phone: String? = null
    /**
     * Set only by addSectionHeader, so a section's header must be added before its options;
     * otherwise they get the previous section's position.
     */
    private var currentSection = 0L

    fun addSectionHeader(list: MutableList<PaymentOptionsListItem>, position: Long, title: String?, subtitle: String?, icon: String?) {
        currentSection = position
        list.add(PaymentOptionsListItem.SectionHeader(position, title, subtitle, icon))
    }

    fun addSectionData(list: MutableList<PaymentOptionsListItem>, items: List<PaymentOption>, sectionTitle: String, collapsed: Boolean) {
        if (collapsed) return
        items.forEach { list.add(PaymentOptionsListItem.Option(currentSection, it, sectionTitle)) }
    }

    /**
     * Returns a new list; when wallets is null or a type has no balance, those rows stay the same
     * objects.
     */
    fun curateList(list: List<PaymentOptionsListItem>, wallets: ZWalletWrapper.Container?): List<PaymentOptionsListItem> =
        list.map { item ->
            val balance = (item as? PaymentOptionsListItem.Option)?.option?.type?.let { wallets?.balances?.get(it) }
            if (item is PaymentOptionsListItem.Option && balance != null) item.copy(balance = balance) else item
        }

    companion object {
        @JvmStatic
        fun addSectionFooter(list: MutableList<PaymentOptionsListItem>, position: Long, footer: String?) {
            list.add(PaymentOptionsListItem.SectionFooter(position, footer))
        }

        /** Where rows of section [position] go: before the first row of a later section. */
        @JvmStatic
        fun findInsertionIndex(position: Long, list: List<PaymentOptionsListItem>): Long {
            // With positions 0,0,1,1,2 and position 1, the first later row is at index 4; for
            // position 2 no row is later, so the list size 5 is returned.
            val index = list.indexOfFirst { it.sectionPosition > position }
            return (if (index == -1) list.size else index).toLong()
        }
    }
}
