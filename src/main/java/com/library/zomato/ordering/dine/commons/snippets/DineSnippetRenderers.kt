/*
 * Wraps five dine snippet views as recycler view renderers. Each renderer hands BaseViewRenderer
 * the data class it serves and keeps the page's callback object. createViewHolder then builds a
 * new snippet view for each holder, wires that callback into it, and wraps the view in a
 * BaseViewHolder, passed both as the item view and as the second argument. The callback may be
 * null, in which case the snippet is built with none.
 */
package com.library.zomato.ordering.dine.commons.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Rows of a dine bill that wait to be paid, with the page's [interaction]. */
class ZDinePaymentPendingVR(val interaction: ZDinePaymentPendingSnippet.Interaction?) :
    BaseViewRenderer<ZDinePaymentPendingSnippet.Data>(ZDinePaymentPendingSnippet.Data::class.java) {
    /**
     * The payment-pending and invoice views take their interaction through a property after
     * construction, so it is set before the holder exists and before any data is bound.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ZDinePaymentPendingSnippet(parent.context).also { it.interaction = interaction }.let { BaseViewHolder(it, it) }
}

/** Rows of a dine bill's invoice details, with the page's [interaction]. */
class ZDineInvoiceDetailsVR(val interaction: ZDineInvoiceDetailsView.Interaction?) :
    BaseViewRenderer<ZDineInvoiceDetailsView.Data>(ZDineInvoiceDetailsView.Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ZDineInvoiceDetailsView(parent.context).also { it.interaction = interaction }.let { BaseViewHolder(it, it) }
}

/** Sub-order header rows, folding their items, with the page's [interaction]. */
class SubOrderHeaderVR(val interaction: SubOrderHeaderSnippet.Interaction?) :
    BaseViewRenderer<SubOrderHeaderSnippet.SubOrderHeaderData>(SubOrderHeaderSnippet.SubOrderHeaderData::class.java) {
    /**
     * The header takes its interaction as a constructor argument, with null attributes, because
     * its interaction is a read-only val.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubOrderHeaderSnippet(parent.context, null, interaction).let { BaseViewHolder(it, it) }
}

/** A sub-order's option rows, with the page's [listener]. */
class SubOrderOptionsVR(val listener: SubOrderOptionsView.Listener?) :
    BaseViewRenderer<SubOrderOptionsView.Data>(SubOrderOptionsView.Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubOrderOptionsView(parent.context).also { it.listener = listener }.let { BaseViewHolder(it, it) }
}

/** The table's diners, with the page's [listener]. */
class ZDineUserItemVR(val listener: ZDineUserItemSnippet.Listener?) :
    BaseViewRenderer<ZDineUserItemSnippet.Data>(ZDineUserItemSnippet.Data::class.java) {
    /**
     * The diner snippet likewise takes its listener only through its constructor.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ZDineUserItemSnippet(parent.context, listener).let { BaseViewHolder(it, it) }
}
