package com.application.zomato.tabbed.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/** The home tabs' icon URLs by tab id, cached in preferences under "icons_cache". */
object TabIconProvider {
    val gson: Lazy<Gson> = lazy { Gson() }
    val mapType: Lazy<Type> = lazy { object : TypeToken<ConcurrentHashMap<String, Array<String?>?>>() {}.type }
    val iconsCache: ConcurrentHashMap<String, Array<String?>?> by lazy(IconsCacheMapInitializer)
}
