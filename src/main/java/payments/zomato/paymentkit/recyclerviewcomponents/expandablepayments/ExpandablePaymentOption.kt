package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/** A payment option whose extra rows ([details]) can be shown or hidden. */
open class ExpandablePaymentOption(
    @com.google.gson.annotations.SerializedName("title") var title: String? = null,
    @com.google.gson.annotations.SerializedName("details") var details: String? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable {
    var showExpanded: Boolean = false
        private set

    fun setShowExpanded(show: Boolean) {
        showExpanded = show
    }
}
