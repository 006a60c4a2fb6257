package com.zomato.chatsdk.chatcorekit.network.response

/** A chat API response: its status and message. */
open class ChatCoreBaseResponse(val status: String?, val message: String?) {
    companion object {
        /** A failed response carrying an error's message. */
        fun fromErrorMessage(message: String): ChatCoreBaseResponse = ChatCoreBaseResponse("failed", message)
    }
}
