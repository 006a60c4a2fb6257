package com.zomato.chatsdk.chatcorekit.utils

/** The chat core's shared state. */
object ChatCoreUtils {
    /** Whether the chat's MQTT connection is up. */
    @JvmStatic
    var isMqttConnected = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
