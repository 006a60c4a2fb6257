package com.zomato.android.zmediakit.photos.photos.model

/** What the picker was opened for: editing the profile keeps a single photo. */
enum class SelectMediaSource {
    DEFAULT,
    EDIT_PROFILE,
}
