package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.commons.events.EventBus
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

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

    fun addMessage(message: BaseBubbleData) {
        messagesLD.value = messagesLD.value.orEmpty() + message
    }

    /** Removes the message from the window; [failedOnly] marks a message that was never sent. */
    fun deleteMessage(messageId: String?, failedOnly: Boolean) {
        messagesLD.value = messagesLD.value.orEmpty().filterNot { it.messageId == messageId }
    }
}
