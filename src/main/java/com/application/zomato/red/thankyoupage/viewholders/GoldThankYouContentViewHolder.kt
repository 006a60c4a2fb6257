/*
 * Holds references to the views of the gold thank-you content row, each looked up once by id from
 * itemView when the holder is built. The optional listener is read by ThankYouClickListener action
 * 0 to forward the action button's deeplink. With a null listener, that tap is only tracked.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.ViewGroup
import androidx.compose.foundation.gestures.m
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.GoldThankYouListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Both the layout and the listener are fixed at construction, so a listener can only be attached
 * by building a new holder.
 */
class GoldThankYouContentViewHolder(viewGroup: ViewGroup, val listener: GoldThankYouListener? = null) : RecyclerView.ViewHolder(
    m.g(viewGroup, "viewGroup", R.layout.layout_gold_thank_you_content, viewGroup, false)
) {
    val profileImageView: ZCircularImageView = itemView.findViewById(R.id.profileImage)

    val labelView: ZTextView = itemView.findViewById(R.id.labelText)
    val titleView: ZTextView = itemView.findViewById(R.id.titleText)

    val membershipView: ZTextView = itemView.findViewById(R.id.membershipText)
    val validityView: ZTextView = itemView.findViewById(R.id.validityText)

    val footerView: ZTextView = itemView.findViewById(R.id.footerText)
    val primaryButton: ZButton = itemView.findViewById(R.id.button)
    val secondaryButton: ZButton = itemView.findViewById(R.id.button2)

    companion object {
        const val VIEW_TYPE = 0
    }
}
