/*
 * Creates the thank-you content row's view holder with the renderer's listener, and fills it from
 * Data. bindView may run several times on one holder. Each call overwrites all five texts and both
 * button texts and replaces both click listeners, so a null field clears what an earlier bind
 * showed.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import com.application.zomato.red.thankyoupage.GoldThankYouListener
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder

/** Makes and fills the gold thank-you page's content row. */
class GoldThankYouContentRenderer(private val listener: GoldThankYouListener?) {

    /** The row's texts and its two buttons. */
    data class Data(
        val label: String? = null,
        val title: String? = null,
        val membership: String? = null,
        val validity: String? = null,
        val footer: String? = null,
        val goldThankYouModel: GoldThankYouModel = GoldThankYouModel(),
    )

    /**
     * Each holder made here gets the same listener.
     */
    fun createViewHolder(parent: ViewGroup) = GoldThankYouContentViewHolder(parent, listener)

    /**
     * Both click listeners get this call's data, so a tap uses the buttons of the latest bind.
     */
    fun bindView(data: Data, holder: GoldThankYouContentViewHolder) {
        holder.labelView.text = data.label
        holder.titleView.text = data.title
        holder.membershipView.text = data.membership
        holder.validityView.text = data.validity
        holder.footerView.text = data.footer
        holder.primaryButton.text = data.goldThankYouModel.actionButton?.text
        holder.primaryButton.setOnClickListener(ThankYouClickListener(0, data, holder))
        holder.secondaryButton.text = data.goldThankYouModel.actionButton2?.text
        holder.secondaryButton.setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(2, data, holder))
    }
}
