package com.zomato.feature

import kotlin.reflect.KProperty

/**
 * Remote feature flags. Each feature is registered under its key with a default when it is built
 * (as an inner object of this delegate); its value is the one the remote config holds for the key,
 * or the default while the config has none or holds another type.
 */
open class ZomatoFeatureDelegate(private val remoteValues: (String) -> Any?) {

    val features = LinkedHashMap<String, Feature<*>>()

    abstract inner class Feature<T : Any>(val key: String, val default: T) {
        init {
            features[key] = this
        }

        protected abstract fun convert(value: Any): T?

        fun getValue(property: KProperty<*>): T = remoteValues(key)?.let { convert(it) } ?: default
    }

    inner class BooleanFeature(key: String, default: Boolean) : Feature<Boolean>(key, default) {
        override fun convert(value: Any): Boolean? = value as? Boolean ?: (value as? String)?.toBooleanStrictOrNull()
    }

    inner class LongFeature(key: String, default: Long) : Feature<Long>(key, default) {
        override fun convert(value: Any): Long? = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()
    }

    inner class StringFeature(key: String, default: String) : Feature<String>(key, default) {
        override fun convert(value: Any): String? = value as? String
    }
}
