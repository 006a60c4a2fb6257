/*
 * Loads the shared icon cache map from the JSON stored under the "icons_cache" preference, parsing
 * it with the Gson instance and map type held by TabIconProvider. If nothing is stored, or parsing
 * fails or yields null, it returns an empty concurrent map instead.
 */
package com.application.zomato.tabbed.home

import com.google.gson.JsonSyntaxException
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.concurrent.ConcurrentHashMap
import unnamed.AtomicLibProviders

internal object IconsCacheMapInitializer : Function0<ConcurrentHashMap<String, Array<String?>?>> {

    override fun invoke(): ConcurrentHashMap<String, Array<String?>?> {
        return BasePreferencesManager.getString("icons_cache", null)?.run {
            try {
                TabIconProvider.gson.value.fromJson<ConcurrentHashMap<String, Array<String?>?>>(
                    this,
                    TabIconProvider.mapType.value
                )
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged, not thrown, and the run block yields null so the elvis
                // below supplies the empty map.
                AtomicLibProviders.provider?.logException(e)
                null
            }
        } ?: ConcurrentHashMap<String, Array<String?>?>()
    }
}
