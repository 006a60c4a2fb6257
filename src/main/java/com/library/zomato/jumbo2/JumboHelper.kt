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

    /** The row's fields as a JSON object. */
    @JvmStatic
    fun toJson(table: Any): org.json.JSONObject = org.json.JSONObject(gson.toJson(table))

    /** A request's header: the client's session. */
    @JvmStatic
    fun buildHeader(config: Jumbo.AppConfig?): org.json.JSONObject =
        org.json.JSONObject().put("session_id", Jumbo.config.sessionId)

    /** One event of the table [tableName] with its row. */
    @JvmStatic
    fun buildEvent(tableName: String, key: String?, payload: org.json.JSONObject): org.json.JSONObject =
        org.json.JSONObject().put("table", tableName).put("key", key).put("payload", payload)

    /** A request to the server: its JSON body holds the header, the event and the app's info. */
    class Request(val body: org.json.JSONObject)

    @JvmStatic
    fun buildRequest(header: org.json.JSONObject, event: org.json.JSONObject, appInfo: org.json.JSONObject): Request =
        Request(org.json.JSONObject().put("header", header).put("events", org.json.JSONArray().put(event)).put("app_info", appInfo))
}
