/*
 * Tells whether a collection is null or has no items.
 */
package com.zomato.commons.helpers

/** Null-safe list checks. */
object ListUtils {
    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
