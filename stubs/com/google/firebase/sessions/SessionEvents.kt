package com.google.firebase.sessions

import com.google.gson.Gson

/** Stands in for Firebase Sessions' event encoder (not served): encodes an event as JSON. */
object SessionEvents {
    @JvmField
    val SESSION_EVENT_ENCODER = Encoder()

    class Encoder {
        fun encode(event: Any): String = Gson().toJson(event)
    }
}
