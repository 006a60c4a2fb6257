package androidx.compose.ui.layout

import com.zomato.commons.helpers.BasePreferencesManager

/** The app's blocker-item state helpers (merged by the shrinker into this name). */
object w0 {
    /** The preference key of a blocker's state: empty for a blocker without an id. */
    @JvmStatic
    fun c(id: String?): String = if (id.isNullOrEmpty()) "" else "BLOCKER_ITEM_STATE:$id"

    /** The stored state of a blocker: 0 unseen, 1 shown, 2 done. */
    @JvmStatic
    fun d(id: String?): Int = c(id).takeIf { it.isNotEmpty() }?.let { BasePreferencesManager.getInt(it, 0) } ?: 0
}
