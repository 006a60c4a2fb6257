package com.zomato.chatsdk.chatuikit.data

/** Where a chat image stands: on the device, or yet to be downloaded. */
enum class ImageNetworkState {
    RECEIVED,
    PENDING_DOWNLOAD,
}
