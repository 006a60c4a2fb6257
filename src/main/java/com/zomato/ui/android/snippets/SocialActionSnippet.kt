package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The like/comment/share row under a review; its action icon (like) selects and hands the tap to the delegate. */
class SocialActionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Whether the action needs the network. */
    var requiresNetwork = true

    var isActionSelected = false
        private set

    val actionIconView = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_toggle); addView(it) }

    fun setActionSelected(selected: Boolean, animate: Boolean) {
        isActionSelected = selected
        actionIconView.isSelected = selected
    }

    /** A tap on the action icon goes to [delegate] once signed in. */
    fun setDelegate(delegate: com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface) {
        actionIconView.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(16, this, delegate))
    }
}
