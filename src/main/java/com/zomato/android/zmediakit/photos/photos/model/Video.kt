package com.zomato.android.zmediakit.photos.photos.model

/** A video the picker lists; [duration] in milliseconds. */
class Video(imageUri: String, val duration: Long) : Photo(imageUri)
