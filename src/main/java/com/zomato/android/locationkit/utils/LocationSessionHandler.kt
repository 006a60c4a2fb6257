package com.zomato.android.locationkit.utils

import java.util.UUID

/** One id per location session, shared by the events of that session. */
object LocationSessionHandler {

    private var sessionId: String? = null

    @JvmStatic
    fun getSessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
}
