/*
 * Shows the images picked for sending and sends them as chat messages. The media come from the
 * ARG_MEDIA argument, or from the picker opened through the base class's openMediaPicker. Either
 * way they reach onMediaSelected, which appends them to media, refreshes the tray and shows the
 * first new image large. The tray adapter reads media directly, and onSendClicked also sends from
 * it. On send, the fragment posts one message per URI to the activity-scoped ChatSDKMainActivityVM
 * and then removes itself.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM

/**
 * The chat's preview of the images to send: the ones its opener picked ([ARG_MEDIA]), else the picker's; its tray
 * shows them, a tap shows one large; its input sends them to the chat; its close button removes it.
 */
class ImagePreviewFragment : ImagePreviewBaseFragment(), ChatMediaViewHolder.Listener, BaseMessageInputSnippet.Interaction {

    var closeButton: View? = null

    /** The picked media's URIs. */
    val media = ArrayList<String>()
    var previewView: ImageView? = null
    var inputSnippet: BaseMessageInputSnippet? = null

    /**
     * Reads media live. Any change to media has to be followed by a notify call, or the tray shows
     * a stale count. Each holder gets the fragment as its listener, so tray taps come back to
     * onMediaItemClicked.
     */
    private val trayAdapter = object : RecyclerView.Adapter<ChatMediaViewHolder>() {
        override fun getItemCount(): Int = media.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChatMediaViewHolder(ImageView(parent.context), this@ImagePreviewFragment)
        override fun onBindViewHolder(holder: ChatMediaViewHolder, position: Int) = holder.bind(LocalMediaItemData(media[position]))
    }

    /**
     * The page is built in code and stacked top to bottom: close button, large preview, horizontal
     * tray, message input.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = View(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 18)) }
        closeButton = close
        val preview = ImageView(inflater.context).also { previewView = it }
        val tray = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = trayAdapter
        }
        val input = BaseMessageInputSnippet(inflater.context).also { it.interaction = this; inputSnippet = it }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            // A clickable root takes the touches on its own area, so they don't pass through to
            // views drawn behind the fragment.
            isClickable = true
            addView(close); addView(preview); addView(tray); addView(input)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picked = arguments?.getStringArrayList(ARG_MEDIA)
        // Supplied media take priority over the picker. The picker opens only on a first creation,
        // so a recreated fragment doesn't launch it again.
        if (picked != null) onMediaSelected(null, picked) else if (savedInstanceState == null) {
            openMediaPicker(Intent(requireContext(), SelectMediaActivity::class.java), SELECTION_CHAT)
        }
    }

    /**
     * The parameter media shadows the field, so this.media is the list the tray and send use. New
     * picks are appended, not replaced: picking [a, b] and then [c] gives [a, b, c], with c shown
     * large. An empty pick leaves the preview as it was.
     */
    override fun onMediaSelected(selection: String?, media: ArrayList<String>) {
        super.onMediaSelected(selection, media)
        this.media.addAll(media)
        trayAdapter.notifyDataSetChanged()
        media.firstOrNull()?.let { previewView?.setImageURI(Uri.parse(it)) }
    }

    override fun onMediaItemClicked(data: LocalMediaItemData) {
        // A tray item with no URI passes null and clears the large preview.
        previewView?.setImageURI(data.uri?.let { Uri.parse(it) })
    }

    /** Sends the picked images to the chat and closes the preview. */
    override fun onSendClicked() {
        // Scoped to the activity, so the messages go to the same view model the chat screen holds.
        val chat = ViewModelProvider(requireActivity())[ChatSDKMainActivityVM::class.java]
        // Each URI serves as both the message id and its url. The type "photo" makes
        // ChatMessagesAdapter show the message with a ChatSnippet.
        media.forEach { chat.addMessage(ChatMessageData(it, "photo", null, it)) }
        ChatUtils.removeFragment(this)
    }

    companion object {
        /**
         * ARG_MEDIA is the argument key for a string array list of URIs. SELECTION_CHAT is the
         * selection passed along when the picker is opened.
         */
        const val ARG_MEDIA = "media"
        const val SELECTION_CHAT = "chat"
    }
}
