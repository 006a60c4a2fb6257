package com.zomato.chatsdk.chatcorekit.mqtt

/** What the chat's MQTT connection reports (posted on the event bus). */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()
    object ConnectionFailed : ZMqttEvent()
    object ConnectionLost : ZMqttEvent()

    /** The connection is now [isConnected]; [shouldUpdate] says whether the app's flag is to follow it. */
    class ConnectionStateChanged(val isConnected: Boolean, val shouldUpdate: Boolean) : ZMqttEvent()

    /** The event bus key ZMqttEvents are posted under. */
    object BusKey
}
