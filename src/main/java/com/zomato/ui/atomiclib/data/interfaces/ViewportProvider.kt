package com.zomato.ui.atomiclib.data.interfaces

/** The crop window an image editor shows, in pixels. */
interface ViewportProvider {
    fun getViewportHeight(): Int
    fun getViewportWidth(): Int
    /** Whether the crop window's own parameters are dropped from the result. */
    fun dropCropParams(): Boolean
}
