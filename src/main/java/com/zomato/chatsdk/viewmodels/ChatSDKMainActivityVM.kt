package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.commons.events.EventBus
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.chatsdk.chatcorekit.network.service.ChatService
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The chat screen's messages. */
class ChatSDKMainActivityVM : ViewModel() {

    private val messagesLD = MutableLiveData<List<BaseBubbleData>>(emptyList())
    val messages: LiveData<List<BaseBubbleData>> = messagesLD

    /** Failed MQTT connects since the last one that worked. */
    var mqttFailureCount = 0
    var isMqttConnected = false
    /** Set once the connection error is on screen. */
    var isConnectionErrorShown = false
    /** True asks the screen to show that the chat lost its connection. */
    val connectionErrorLiveData = MutableLiveData<Boolean>()
    /** True once messages are fetched by polling instead of MQTT. */
    var isPolling = false
        private set
    /** Set by the chat screen while it is shown. */
    var chatScreenVisible = false

    fun isChatScreenActive(): Boolean = chatScreenVisible

    /** Messages are fetched by polling from now on. */
    fun fallbackToPolling() {
        isPolling = true
    }

    /** The MQTT connection is down: the chat goes on by polling. */
    fun handleMqttDisconnection() {
        isMqttConnected = false
        fallbackToPolling()
    }

    /** Hears the MQTT connection's events while the view model lives. */
    private val mqttEventObserver = com.application.zomato.collections.v14.views.ObserverDispatcher(this, 16)

    init {
        EventBus.register(ZMqttEvent.BusKey, mqttEventObserver)
    }

    override fun onCleared() {
        EventBus.unregister(ZMqttEvent.BusKey, mqttEventObserver)
        super.onCleared()
    }

    /** The support agent's name, once the conversation is loaded. */
    val agentName = MutableLiveData<String?>()

    /** True when the conversation could not be loaded. */
    val loadFailed = MutableLiveData<Boolean>()

    /** Loads the conversation of [orderId] through the app's API into [messages]. */
    fun fetchMessages(orderId: String?, source: String?) {
        val call = try {
            RetrofitHelper.createService(ChatService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getMessages(orderId, source)
        } catch (e: IllegalStateException) {
            loadFailed.value = true
            return
        }
        call.enqueue(object : Callback<ChatService.ChatMessagesResponse> {
            override fun onResponse(call: Call<ChatService.ChatMessagesResponse>, response: Response<ChatService.ChatMessagesResponse>) {
                val body = response.body()
                loadFailed.postValue(!response.isSuccessful || body == null)
                body?.agent?.let { agentName.postValue(it) }
                body?.messages?.let { messagesLD.postValue(it) }
            }

            override fun onFailure(call: Call<ChatService.ChatMessagesResponse>, t: Throwable) {
                loadFailed.postValue(true)
            }
        })
    }

    fun addMessage(message: BaseBubbleData) {
        messagesLD.value = messagesLD.value.orEmpty() + message
    }

    /** Removes the message from the window; [failedOnly] marks a message that was never sent. */
    fun deleteMessage(messageId: String?, failedOnly: Boolean) {
        messagesLD.value = messagesLD.value.orEmpty().filterNot { it.messageId == messageId }
    }
}
