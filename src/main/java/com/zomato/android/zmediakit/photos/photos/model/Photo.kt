package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** A picture on the device that the picker lists; [isSelected] while it is picked. */
open class Photo(val imageUri: String, var isSelected: Boolean = false) : Serializable
