package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The support agent's name at the top of the chat; a tap asks the [Listener] for their details. */
class AgentDetailsView(context: Context, val listener: Listener?) : TextView(context) {

    interface Listener {
        fun onDetailsClicked()

        /** The agent panel's close was tapped. */
        fun onCloseClicked() {}
    }

    init {
        setOnClickListener(MultiTargetClickListener(this, 19))
    }

    /** The agent panel's close, placed beside the name by the screen; a tap goes to [Listener.onCloseClicked]. */
    val closeView = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); it.setOnClickListener(ClickDispatchListener(this, 0)) }
}
