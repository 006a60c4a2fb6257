package com.zomato.commons.network

import com.google.gson.Gson

/** The Gson instances of the app's modules, one per module key. */
object BaseGsonParser {

    private val gsons = HashMap<String, Gson>()

    @JvmStatic
    fun getGson(key: String?): Gson = synchronized(gsons) { gsons.getOrPut(key.orEmpty()) { Gson() } }

    /** [obj] as JSON, written with the Gson of module [key]. */
    @JvmStatic
    fun toJson(obj: Any?, key: String?): String = getGson(key).toJson(obj)
}
