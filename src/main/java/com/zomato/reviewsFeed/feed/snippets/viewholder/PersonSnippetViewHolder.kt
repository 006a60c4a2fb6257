package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post's person row; a tap on the person's details goes to [interaction] with the row's data. */
class PersonSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, data: Any?)
    }

    /** The person: their picture (a tap on it opens its action). */
    class PersonSnippetData(val imageData: com.zomato.ui.atomiclib.data.image.ImageData? = null, val detailsAction: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /** Holds the row's data once bound. */
    class PersonSnippetViewModel(val data: PersonSnippetData?)

    val imageView: View = android.widget.ImageView(itemView.context).also { (itemView as? android.view.ViewGroup)?.addView(it) }

    init {
        imageView.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 25))
    }

    /** Clears the row's person. */
    fun clearViews() {
        viewModel = null
        imageView.visibility = View.GONE
    }

    var viewModel: PersonSnippetViewModel? = null

    /** The person's details open [detailsAction] when tapped; without one the row takes no tap. */
    fun bind(data: PersonSnippetData?, detailsAction: ActionItemData?) {
        viewModel = PersonSnippetViewModel(data)
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(imageView as android.widget.ImageView, data?.imageData, itemView.context.getDrawable(com.application.zomato.R.drawable.placeholder_action))
        itemView.setOnClickListener(detailsAction?.let { com.application.zomato.gold.newgold.cart.views.ClickRouter(14, this, it) })
    }
}
