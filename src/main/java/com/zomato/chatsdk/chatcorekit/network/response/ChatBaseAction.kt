package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action the chat server sends: its type and the click action it carries out. */
class ChatBaseAction(val type: String? = null, val clickAction: ActionItemData? = null) : Serializable
