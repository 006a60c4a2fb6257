package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/** One picked option of an item selection, as sent to the server. */
data class OptionsItemSelectionV2(val id: Long, val type: String, val content: ZiaStepperRequestActionContent) : Serializable
