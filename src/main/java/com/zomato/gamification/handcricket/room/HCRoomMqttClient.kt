package com.zomato.gamification.handcricket.room

/** The room's live-update (MQTT) subscriptions: who listens to the room. */
class HCRoomMqttClient {
    val subscribers = LinkedHashSet<Any>()

    fun subscribe(listener: Any) {
        subscribers.add(listener)
    }

    fun unsubscribe(listener: Any) {
        subscribers.remove(listener)
    }
}
