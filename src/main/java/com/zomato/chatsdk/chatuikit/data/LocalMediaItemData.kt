package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A photo or video picked from the phone to send in the chat. */
class LocalMediaItemData(val uri: String? = null) : Serializable
