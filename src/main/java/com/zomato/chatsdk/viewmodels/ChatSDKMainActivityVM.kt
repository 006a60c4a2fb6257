package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/** The chat screen's messages. */
class ChatSDKMainActivityVM : ViewModel() {

    private val messagesLD = MutableLiveData<List<BaseBubbleData>>(emptyList())
    val messages: LiveData<List<BaseBubbleData>> = messagesLD

    fun addMessage(message: BaseBubbleData) {
        messagesLD.value = messagesLD.value.orEmpty() + message
    }

    /** Removes the message from the window; [failedOnly] marks a message that was never sent. */
    fun deleteMessage(messageId: String?, failedOnly: Boolean) {
        messagesLD.value = messagesLD.value.orEmpty().filterNot { it.messageId == messageId }
    }
}
