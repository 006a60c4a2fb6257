package com.zomato.crystal.init

/** The order-tracking SDK's setup, given by the host app. */
object OrderTrackingSDK {
    /** Where the tracking page's live updates come from. */
    interface MqttConfigProvider {
        fun getMqttClientId(): String
        fun getMqttServerUri(): String
    }

    private var mqttConfigProvider: MqttConfigProvider? = null

    @JvmStatic
    fun init(mqttConfigProvider: MqttConfigProvider) {
        this.mqttConfigProvider = mqttConfigProvider
    }

    @JvmStatic
    fun getMqttConfigProvider(): MqttConfigProvider =
        mqttConfigProvider ?: throw InitializationException("OrderTrackingSDK is not initialised")
}
