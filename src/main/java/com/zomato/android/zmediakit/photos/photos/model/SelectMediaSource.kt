package com.zomato.android.zmediakit.photos.photos.model

/** What the picker was opened for: editing the profile keeps a single photo; a restaurant's photo upload. */
enum class SelectMediaSource {
    DEFAULT,
    EDIT_PROFILE,
    PHOTO_UPLOAD,
    WRITE_REVIEW,
}
