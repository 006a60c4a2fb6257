package com.zomato.chatsdk.chatuikit.data

/** A message bubble of the chat window. */
open class BaseBubbleData(val messageId: String? = null)
