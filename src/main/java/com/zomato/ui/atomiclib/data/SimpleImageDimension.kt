package com.zomato.ui.atomiclib.data

/** An image's size in pixels. */
data class SimpleImageDimension(val width: Int, val height: Int)
