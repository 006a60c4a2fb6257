package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Shared services of the commons kit: JSON parsing and the app's network services. */
object CommonsServiceLocator {
    private val gson = Gson()

    /** [json] parsed as a [type]; null for no or unreadable JSON. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: com.google.gson.JsonParseException) {
            null
        }
    }

    /** A network service of the app's main client. */
    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service, CLIENT_NAME)

    const val CLIENT_NAME = "Zomato"
}
