package com.zomato.android.zmediakit.photos.photos.model

/** Which screen asked to pick media (sent as the "source" extra). */
enum class SelectMediaSource {
    EDIT_PROFILE
}
