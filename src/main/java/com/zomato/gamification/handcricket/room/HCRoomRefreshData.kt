package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A refresh of the hand-cricket room: close the room, or stop listening to its live updates. */
class HCRoomRefreshData(
    @SerializedName("should_finish") val shouldFinish: Boolean? = null,
    @SerializedName("should_unsubscribe_mqtt") val shouldUnsubscribeMqtt: Boolean? = null,
) : Serializable

/** EventBus key of hand-cricket room refreshes, carrying an [HCRoomRefreshData]. */
object HCRoomRefreshEvent
