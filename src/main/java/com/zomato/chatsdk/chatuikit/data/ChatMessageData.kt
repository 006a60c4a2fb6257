package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

/**
 * A message of the conversation as the chat API sends it: its [type] picks the view that shows it ("text" when
 * absent), [text] and [url] its content, [options] its pills, tags or ratings, [action] what a tap carries out,
 * [feedbackButtons] the feedback a long press offers on it.
 */
class ChatMessageData(
    messageId: String? = null,
    val type: String? = null,
    val text: String? = null,
    val url: String? = null,
    val options: List<String>? = null,
    val action: ChatBaseAction? = null,
    val feedbackButtons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null,
) : BaseBubbleData(messageId), ImageBubbleDataInterface {
    private var shouldDownload = false

    override fun getShouldDownload(): Boolean = shouldDownload

    override fun setShouldDownload(shouldDownload: Boolean) {
        this.shouldDownload = shouldDownload
    }
}
