package com.zomato.chatsdk.chatuikit.data

/** An image message of the Zia chat: the image and where it stands. */
class ZiaImageChatBubbleData(messageId: String? = null, val imageUrl: String? = null, var imageNetworkState: ImageNetworkState? = null) : BaseBubbleData(messageId), ZiaImageChatBubbleDataInterface {
    override var shouldDownload = imageNetworkState == ImageNetworkState.RECEIVED
}
