package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed's suggested person (type 1); its cross tells [interaction] to drop the person. */
class FeedPersonSnippetVH(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    data class Data(val id: String? = null, val trackingDataList: List<TrackingData>? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
    class ViewModel(val data: Data?)

    interface Interaction {
        fun onFeedSnippetType1CrossClicked(id: String, trackingDataList: List<TrackingData>?)
    }

    var interaction: Interaction? = null
    var viewModel: ViewModel? = null
    val crossView = ImageView(itemView.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); itemView.addView(it) }

    init {
        // Any kind past the listener's own branches reaches the person cross.
        crossView.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 29))
    }
}
