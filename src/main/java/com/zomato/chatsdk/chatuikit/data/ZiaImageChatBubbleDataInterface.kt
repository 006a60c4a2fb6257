package com.zomato.chatsdk.chatuikit.data

/** A chat image bubble's data: whether its image is to be downloaded and shown. */
interface ZiaImageChatBubbleDataInterface {
    var shouldDownload: Boolean
}
