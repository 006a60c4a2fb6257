package com.zomato.zimageloader

/** How long a loaded image fades in over its placeholder. */
data class ImageLoaderCrossFadeConfig(val durationMs: Int)
