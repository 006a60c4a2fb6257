/*
 * Shows the conversation's messages in a RecyclerView, choosing each message's view by its type
 * string. getItemViewType maps the type to its index in TYPES, and onCreateViewHolder looks that
 * index back up to build the view. The fragment is wired in as the listener of every interactive
 * view. onBindViewHolder fills the view from the message, first through the holder's own type and
 * then through the itemView's class. Assigning messages replaces the whole list and redraws it.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatClickableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatQuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.chatsdk.views.ChatQuestionsAndTagsView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The chat window's messages: each message's type picks the view that shows it; taps go to [fragment]. */
class ChatMessagesAdapter(private val fragment: ChatMainWindowFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only way to change the list is to assign a new one, and each assignment refreshes every
     * row.
     */
    var messages: List<ChatMessageData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A bare wrapper for views bound through their own class in the second when of
     * onBindViewHolder.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = messages.size

    /**
     * indexOf gives -1 for a null or unlisted type, which is raised to 0, the "text" slot. For
     * example, "video" gives -1, then 0, then a ChatSnippetView2.
     */
    override fun getItemViewType(position: Int): Int = TYPES.indexOf(messages[position].type).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val f = fragment
        // Only "audio" and "call" get their own holder classes. Every other type, "text" and
        // unknown types included, is wrapped in Holder.
        return when (TYPES[viewType]) {
            "audio" -> AudioItemVH(LinearLayout(context)).apply { interaction = f }
            "call" -> ChatItemVH(TextView(context)).apply { interaction = f }
            else -> Holder(
                when (TYPES[viewType]) {
                    "image" -> ZiaImageChatBubbleSnippet(context, interaction = f)
                    "zia_image" -> ZiaChatBubbleSnippetBase(context, f)
                    "media" -> ChatSnippetView(context).apply { interaction = f }
                    "photo" -> ChatSnippet(context).apply { interaction = f }
                    "bubble" -> ChatBubbleMolecule(context).apply { interaction = f }
                    "doc" -> DocBubbleSnippet(context).apply { listener = f }
                    "pills" -> LinearLayout(context)
                    "tags" -> ChatQuestionsAndTagsView(context, f)
                    "rating" -> FeedbackRateView(context).apply { ratingListener = f }
                    "clickable" -> ChatClickableSnippet(context).apply { interaction = f }
                    "closed" -> ClosingBannerViewType1(context).apply { interaction = f }
                    "form" -> ChatFormButton(context).apply { interaction = f }
                    else -> ChatSnippetView2(context, f)
                }
            )
        }
    }

    /**
     * The first when fills holder-owned data. The second fills views that take their data
     * directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        when (holder) {
            is AudioItemVH -> holder.audioItemData = AudioItemVH.AudioItemData(message.url)
            is ChatItemVH -> (holder.itemView as TextView).text = message.text
        }
        when (val view = holder.itemView) {
            is ChatSnippetView2 -> {
                // The message text is the view's data, and its id serves as the reply data.
                view.currentData = message.text
                view.replyData = message.messageId
                // A long press offers feedback on the message, under it.
                view.setOnLongClickListener { fragment.showMessageFeedback(it.y, message.feedbackButtons); true }
            }
            is ZiaImageChatBubbleSnippet -> ZiaImageChatBubbleData(message.messageId, message.url, ImageNetworkState.PENDING_DOWNLOAD).let {
                // One data object, always starting in PENDING_DOWNLOAD on each bind, is both kept
                // on the view and passed to setData.
                view.chatBubbleData = it
                view.setData(it)
            }
            is ZiaChatBubbleSnippetBase -> view.bindImageBubble(message)
            is ChatSnippetView -> view.attachmentData = ChatSnippetView.AttachmentData(listOf(message.url))
            is ChatSnippet -> view.mediaData = LocalMediaItemData(message.url)
            is ChatBubbleMolecule -> {
                // The media type is fixed to "image", and the time view shows the message text.
                view.mediaData = ChatBubbleMolecule.MediaData("image", message.url, message.messageId)
                view.timeView.text = message.text
            }
            is DocBubbleSnippet -> view.docData = DocBubbleSnippet.DocData(message.messageId, message.url, message.messageId, TextData(message.text))
            is ChatQuestionsAndTagsView -> view.setData(ChatQuestionsAndTagsView.QuestionsAndTagsData(message.messageId, message.options?.map { RatingTagsData(it, it) }))
            is FeedbackRateView -> view.showRatingItems(message.options.orEmpty().map { FeedbackRatingViewData() })
            is ChatClickableSnippet -> view.data = ChatClickableSnippet.ChatClickableSnippetData(message.text, message.action?.clickAction)
            is ClosingBannerViewType1 -> {
                view.setData(ActionableButtonWithSubtitle(ButtonData(message.text, message.action?.clickAction)))
                // The fragment is told about the banner only when the message carries an action.
                message.action?.let { fragment.showClosedBanner(view, it) }
            }
            is ChatFormButton -> view.data = ButtonData(message.text).also { view.text = message.text }
            is LinearLayout -> if (holder !is AudioItemVH) {
                // Recycled rows keep the previous message's pills, so these are cleared first.
                // Then one pill is added per option, and null options leave the row empty. The
                // AudioItemVH check is needed because its itemView is also a LinearLayout.
                view.removeAllViews()
                message.options?.forEach { view.addView(ChatQuickPillsSnippet(view.context, fragment).apply { data = ChatQuickPillsSnippet.QuickPillData(it) }) }
            }
        }
    }

    /**
     * The list index is the view type, so "text" must stay at index 0, where unknown types fall.
     * Reordering the entries changes which view each type gets.
     */
    companion object {
        /** The message types, by view type; an unknown type shows as text. */
        val TYPES = listOf("text", "image", "zia_image", "media", "photo", "bubble", "audio", "doc", "call", "pills", "tags", "rating", "clickable", "closed", "form")
    }
}
