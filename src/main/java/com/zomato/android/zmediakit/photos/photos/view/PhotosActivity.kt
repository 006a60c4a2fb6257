package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** The photo picker screen. */
class PhotosActivity : AppCompatActivity() {
    val activity: Activity
        get() = this
}
