package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** What the chat knows of a media message: its length (voice notes, in seconds). */
class MediaMetaData(val duration: Long? = null) : Serializable
