/*
 * Builds a horizontal row of a title and a link text, and ties the row to one LiveData at a time.
 * The last source and its observer are kept as a pair so that each bind can detach the old
 * subscription before adding a new one.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import androidx.transition.AutoTransition
import androidx.transition.Transition

/** A section title row with its "see all" link, hidden while the section says so. */
class TitleVH(val root: ViewGroup) : RecyclerView.ViewHolder(root) {

    val title = TextView(root.context)
    val seeAllTV = TextView(root.context)
    /** Animates the link showing or hiding. */
    val transition: Transition = AutoTransition()

    private var seeAllSource: LiveData<Boolean>? = null
    private var seeAllObserver: WriteReviewObserver? = null

    init {
        root.addView(title)
        root.addView(seeAllTV)
    }

    /** Follows [hideSeeAll]: true hides the link. */
    fun bind(owner: LifecycleOwner, hideSeeAll: LiveData<Boolean>) {
        // Detaches the previous bind's observer so that a recycled holder stops reacting to an
        // earlier section's LiveData. On the first bind both fields are null, so nothing is
        // removed.
        seeAllObserver?.let { seeAllSource?.removeObserver(it) }
        val observer = WriteReviewObserver(this, 3)
        seeAllSource = hideSeeAll
        seeAllObserver = observer
        hideSeeAll.observe(owner, observer)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = TitleVH(LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
