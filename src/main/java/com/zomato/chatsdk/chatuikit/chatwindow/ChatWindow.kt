package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.view.c_2

/**
 * The chat window; its height follows the value it is given, or overrideValue when that is set,
 * and only while shouldUpdate holds.
 */
class ChatWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var shouldUpdate = true
    var overrideValue: Int? = null

    /** Queues the height update for the window's next frame. */
    fun updateHeight(height: Int) {
        post(c_2(this, height, 1))
    }

    /** The message list, once the window shows one. */
    var messageList: androidx.recyclerview.widget.RecyclerView? = null

    /** Moves the message list to its latest message. */
    fun scrollTo(type: com.zomato.chatsdk.chatuikit.helpers.ScrollType) {
        val list = messageList ?: return
        val last = (list.adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        if (type == com.zomato.chatsdk.chatuikit.helpers.ScrollType.BETTER_SMOOTH) list.smoothScrollToPosition(last) else list.scrollToPosition(last)
    }
}
