package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action the chat server sends: its type, the click action it carries out and the options an item selection offers. */
class ChatBaseAction(val type: String? = null, val clickAction: ActionItemData? = null, val options: List<com.zomato.chatsdk.repositories.ItemSelectionV2Repo.Option>? = null) : Serializable
