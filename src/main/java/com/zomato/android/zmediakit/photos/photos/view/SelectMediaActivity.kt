package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity

/** Picks photos from the device for the screen named by the "source" extra. */
class SelectMediaActivity : AppCompatActivity()
