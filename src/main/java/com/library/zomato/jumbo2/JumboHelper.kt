package com.library.zomato.jumbo2

import com.google.gson.Gson

/** Turns tracking rows into the JSON payloads Jumbo sends. */
object JumboHelper {
    private val gson = Gson()

    @JvmStatic
    fun serialize(table: Any?): String = gson.toJson(table)

    /** The row's JSON with the client's session added. */
    @JvmStatic
    fun buildEventPayload(table: Any, config: Jumbo.Config): String {
        val json = gson.toJsonTree(table).asJsonObject
        json.addProperty("session_id", config.sessionId)
        return json.toString()
    }
}
