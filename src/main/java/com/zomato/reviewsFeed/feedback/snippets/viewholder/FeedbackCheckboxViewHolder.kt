/*
 * A checkbox row holder that appends a placeholder icon to its LinearLayout while it is being
 * built, and sends that icon's taps to a shared click router.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feedback checkbox row; its suffix icon's action goes to [listener]. */
class FeedbackCheckboxViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    class Data(val suffixIcon: IconData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Listener {
        fun onIconClicked(view: View, action: ActionItemData, iconData: IconData?)
    }

    var data: Data? = null
    var listener: Listener? = null
    /**
     * Property initializers run in declaration order before init, so the icon already exists and
     * sits in the row when its click listener is attached.
     */
    val iconView: View = ImageView(itemView.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); itemView.addView(it) }

    init {
        // The router receives the holder itself, not its current data or listener, with 26
        // choosing the branch it runs.
        iconView.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 26))
    }
}
