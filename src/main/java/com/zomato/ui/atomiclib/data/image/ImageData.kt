package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** An image as the server sends it. */
open class ImageData : Serializable
