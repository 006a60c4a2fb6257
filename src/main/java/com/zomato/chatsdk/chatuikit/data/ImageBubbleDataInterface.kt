package com.zomato.chatsdk.chatuikit.data

/** A chat bubble's image: whether it is to be downloaded. */
interface ImageBubbleDataInterface {
    fun getShouldDownload(): Boolean
    fun setShouldDownload(shouldDownload: Boolean)
}
