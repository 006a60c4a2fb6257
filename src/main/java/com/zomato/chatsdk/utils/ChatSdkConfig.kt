package com.zomato.chatsdk.utils

/** The chat SDK's settings: whether messages come over MQTT, and how many failed connects are retried before polling. */
object ChatSdkConfig {
    @JvmStatic
    var isMqttEnabled = false

    @JvmStatic
    var maxMqttRetryCount = 3
}
