package com.application.zomato.user.profile.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A review row of the profile's feed; [adapterItem] is what hears its tap. */
class FeedReviewViewHolder(itemView: View, val adapterItem: Any? = null) : RecyclerView.ViewHolder(itemView)
