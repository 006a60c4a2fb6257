package com.library.zomato.ordering.utils

import android.app.Activity
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier

/**
 * Ordering helpers. Saved carts live in [PreferencesManager] under "saved_cart_<identifier>_<resId>",
 * the cart being built under "cart_<identifier>".
 */
object ZUtilKT {

    @JvmStatic
    fun savedCartKey(resId: Int, identifier: SavedCartIdentifier?) = "${PreferencesManager.SAVED_CART}_${identifier}_$resId"

    /** Deletes every saved cart of the identifier. */
    @JvmStatic
    fun deleteSavedCart(identifier: SavedCartIdentifier?) {
        val prefix = "${PreferencesManager.SAVED_CART}_${identifier}_"
        val editor = PreferencesManager.prefs.edit()
        PreferencesManager.prefs.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** Deletes the saved cart of one restaurant. */
    @JvmStatic
    fun deleteSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?) {
        PreferencesManager.prefs.edit().remove(savedCartKey(resId, identifier)).apply()
    }

    /** The JSON object of a post body as a map of its keys to their values (as text); empty for no body. */
    @JvmStatic
    fun postBodyToMap(postBody: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (postBody.isNullOrEmpty()) return map
        val json = org.json.JSONObject(postBody)
        json.keys().forEach { map[it] = json.get(it).toString() }
        return map
    }

    @JvmStatic
    fun getPostBodyMap(postBody: String?): HashMap<String, String> = postBodyToMap(postBody)

    /** Empties the cart being built. */
    @JvmStatic
    fun resetCart(identifier: SavedCartIdentifier?) {
        PreferencesManager.prefs.edit().remove("cart_$identifier").apply()
    }

    /** Closes a screen whose work a callback reports done, with a result of OK. */
    @JvmStatic
    fun handleActivityCallback(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
