/*
 * A chat row holder that sets one click listener on the whole row in its constructor, built from
 * the holder itself; interaction stays null until set.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher

/** A chat row; its call button goes to [interaction]. */
class ChatItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onCallButtonClicked()
    }

    var interaction: Interaction? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 19))
    }
}
