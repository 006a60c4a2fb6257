/*
 * Builds the header row of the gold thank-you list and sizes it to a fixed share of the screen
 * height once, when the holder is created.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.gestures.m
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils

class GoldThankYouHeaderViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    m.g(viewGroup, "viewGroup", R.layout.layout_gold_thank_you_header, viewGroup, false)
) {
    /**
     * The safe cast yields null when the inflated root is not an ImageView, and then init leaves
     * the height unchanged.
     */
    val imageView: ImageView? = this.itemView as? ImageView

    init {
        // Header takes 35% of the screen height
        imageView?.apply {
            // Multiplying before dividing limits integer truncation: a 1999 px screen gives 69965
            // / 100 = 699 px.
            layoutParams?.height = ViewUtils.getScreenHeight() * 35 / 100
        }
    }
}
