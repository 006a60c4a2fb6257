package com.library.zomato.commonskit.sharedpref

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig

/** Preferences of the common kit. */
object ZBasePreferencesManager {

    const val BOOKMARK_LOTTIE_CONFIG = "bookmark_lottie_config"

    /** The bookmark button's animation config stored as JSON; empty when none is stored. */
    @JvmStatic
    fun getBookmarkLottieData(): SocialButtonAnimationConfig {
        val json = BasePreferencesManager.getString(BOOKMARK_LOTTIE_CONFIG, null) ?: return SocialButtonAnimationConfig()
        return try {
            Gson().fromJson(json, SocialButtonAnimationConfig::class.java) ?: SocialButtonAnimationConfig()
        } catch (e: JsonSyntaxException) {
            SocialButtonAnimationConfig()
        }
    }
}
