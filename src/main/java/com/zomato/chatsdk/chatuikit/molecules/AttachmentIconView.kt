package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.widget.ImageView
import com.application.zomato.language.sideProfile.TaggedClickListener
import java.io.Serializable

/** An attachment icon of the chat input; a tap hands its type to the [Listener]. */
class AttachmentIconView(context: Context) : ImageView(context) {

    interface Listener {
        fun onAttachmentIconClicked(iconType: String)
    }

    class Data(val iconType: String? = null) : Serializable

    var data: Data? = null
    var listener: Listener? = null

    init {
        setOnClickListener(TaggedClickListener(this, 20))
    }
}
