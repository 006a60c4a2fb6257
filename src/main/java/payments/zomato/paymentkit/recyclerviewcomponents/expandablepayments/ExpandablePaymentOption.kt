package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/** A payment option whose extra rows can be shown or hidden. */
open class ExpandablePaymentOption(var title: String? = null) : Serializable {
    var showExpanded: Boolean = false
        private set

    fun setShowExpanded(show: Boolean) {
        showExpanded = show
    }
}
