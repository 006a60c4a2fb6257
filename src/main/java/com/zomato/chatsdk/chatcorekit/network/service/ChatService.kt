package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The chat API: the conversation of an order. */
interface ChatService {
    @GET("chat/messages")
    fun getMessages(@Query("order_id") orderId: String?, @Query("source") source: String?): Call<ChatMessagesResponse>

    /** The callback request page: its footer button and the confirmations it asks. */
    @GET("chat/callback")
    fun getCallbackDetails(): Call<CallbackDetails>

    class CallbackDetails(
        val footerButton: com.zomato.chatsdk.activities.CallbackActivity.FooterButton? = null,
        val alertData: com.zomato.chatsdk.activities.CallbackActivity.AlertData? = null,
        val cancelAlertData: com.zomato.chatsdk.activities.CallbackActivity.AlertData? = null,
    )

    /** The conversation: its messages and the support agent answering. */
    class ChatMessagesResponse(val messages: List<ChatMessageData>? = null, val agent: String? = null)
}
