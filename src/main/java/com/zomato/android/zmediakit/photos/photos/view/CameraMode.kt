package com.zomato.android.zmediakit.photos.photos.view

/** What the camera screen captures. */
enum class CameraMode {
    PHOTO,
    VIDEO
}
