package com.zomato.zimageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Loads remote images into views. No pixels are fetched here: the view shows the placeholder and keeps the url. */
object ZImageLoader {
    /** The urls asked to be fetched ahead; no pixels are fetched here. */
    val prefetched: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Fetches [url] ahead into the cache for a later load. */
    @JvmStatic
    fun prefetchImage(url: String?, priority: Int, scaleType: ImageView.ScaleType?, listener: Any?) {
        url?.let { prefetched.add(it) }
    }

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?, crossFadeConfig: ImageLoaderCrossFadeConfig?) {
        view ?: return
        view.setImageDrawable(placeholder)
        view.contentDescription = url
    }

    @JvmStatic
    fun loadImage(view: ImageView?, placeholder: Drawable?, url: String?, crossFadeConfig: ImageLoaderCrossFadeConfig?) =
        loadImage(view, url, placeholder, crossFadeConfig)

    @JvmStatic
    fun loadImageUrl(view: ImageView?, url: String?, crossFadeConfig: ImageLoaderCrossFadeConfig?) =
        loadImage(view, url, null, crossFadeConfig)
}
