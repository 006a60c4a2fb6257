package com.zomato.ui.lib.organisms.snippets.video.utils

/** Video settings shared by every video on screen: whether sound is muted. */
object VideoPreferences {
    @JvmStatic
    var soundMuted = true
}
