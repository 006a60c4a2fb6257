package com.zomato.ui.atomiclib.data.interfaces

/** Data that names the cache entry its result is kept under. */
interface CacheKeyProvider {
    val cacheKey: String?
}
