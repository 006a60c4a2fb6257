package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.activities.MultiActionClickListener
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM

/** The chat window: the messages of the chat activity. */
class ChatMainWindowFragment : Fragment() {

    val activityViewModel: ChatSDKMainActivityVM?
        get() = activity?.let { ViewModelProvider(it).get(ChatSDKMainActivityVM::class.java) }

    lateinit var chatWindow: com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow

    /** Shown while newer messages are below; a tap scrolls to the latest and hides it. */
    var scrollToLatestButton: android.view.View? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        chatWindow = com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow(inflater.context)
        val scrollButton = android.view.View(inflater.context).also { it.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 18)) }
        scrollToLatestButton = scrollButton
        return android.widget.FrameLayout(inflater.context).apply { addView(chatWindow); addView(scrollButton) }
    }

    /** Shows the chat-closed banner; a tap on it carries out [action]. */
    fun showClosedBanner(banner: android.view.View, action: com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction) {
        banner.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(12, action, this))
    }

    /** Carries out the server's chat actions in order. */
    fun handleActions(actions: List<com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction>, origin: com.zomato.chatsdk.repositories.data.ActionOrigin) {
        actions.forEach { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it.clickAction, activity) }
    }

    /** The bubble the user has picked, null when none is. */
    var selectedBubble: BaseBubbleData? = null
        private set

    fun updateSelectedBubble(bubble: BaseBubbleData?) {
        selectedBubble = bubble
    }

    /** Offers to delete a message that failed to send. */
    fun showFailedMessageOptions(bubble: BaseBubbleData): Dialog {
        updateSelectedBubble(bubble)
        val dialog = Dialog(requireContext())
        val delete = Button(requireContext()).apply { text = "Delete" }
        delete.setOnClickListener(MultiActionClickListener(bubble, 1, this, dialog))
        dialog.setContentView(delete)
        dialog.show()
        return dialog
    }
}
