package com.zomato.crystal.init

/** The order-tracking SDK's setup, given by the host app. */
object OrderTrackingSDK {
    /** Where the tracking page's live updates come from. */
    interface MqttConfigProvider {
        fun getMqttClientId(): String
        fun getMqttServerUri(): String
    }

    /** What the tracking page hands to the host app: its analytics events, each a name and its values. */
    interface Communicator {
        fun trackEvent(eventName: String, vararg values: String?)
    }

    private var mqttConfigProvider: MqttConfigProvider? = null
    private var communicator: Communicator? = null

    /** Used when the host app gave no communicator: its events go nowhere. */
    private val silentCommunicator = object : Communicator {
        override fun trackEvent(eventName: String, vararg values: String?) {}
    }

    @JvmStatic
    @JvmOverloads
    fun init(mqttConfigProvider: MqttConfigProvider, communicator: Communicator? = null) {
        this.mqttConfigProvider = mqttConfigProvider
        this.communicator = communicator
    }

    @JvmStatic
    fun getCommunicator(): Communicator =
        communicator ?: if (mqttConfigProvider != null) silentCommunicator
        else throw InitializationException("OrderTrackingSDK is not initialised")

    @JvmStatic
    fun getMqttConfigProvider(): MqttConfigProvider =
        mqttConfigProvider ?: throw InitializationException("OrderTrackingSDK is not initialised")
}
