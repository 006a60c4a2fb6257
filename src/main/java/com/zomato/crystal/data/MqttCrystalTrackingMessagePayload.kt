package com.zomato.crystal.data

import java.io.Serializable

/** A live order-tracking message received over MQTT. */
class MqttCrystalTrackingMessagePayload(val orderId: String? = null, val data: Any? = null) : Serializable
