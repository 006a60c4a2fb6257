package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData

/** The chat's input bar: a text field and attachment icons; icon taps go to [interaction] with the typed text. */
class ChatInputSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?)
        fun onSendClicked(text: String, replyData: Any?)
    }

    var interaction: Any? = null
    var inputTextField: EditText? = EditText(context).also { addView(it) }
    /** The message being replied to, if any. */
    var replyData: Any? = null

    /** Sends the typed text through [interaction]. */
    val sendButton = ImageView(context).also {
        it.setImageResource(com.application.zomato.R.drawable.placeholder_action)
        addView(it)
        it.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 20))
    }

    fun setAttachmentIcons(icons: List<AttachmentIconData>) {
        icons.forEach { icon ->
            addView(ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action); setOnClickListener(MultiActionClickListener(5, this@ChatInputSnippet, icon)) })
        }
    }
}
