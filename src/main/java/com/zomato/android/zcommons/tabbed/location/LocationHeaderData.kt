package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.image.ImageData

/** The location page's header: the user's profile picture. */
class LocationHeaderData(val profileImageData: ImageData? = null)
