package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The delivery instructions snippet: its pills (audio recordings, checkboxes). */
class InstructionsV4Data(@SerializedName("items") val items: List<Item>? = null) : UniversalRvData, Serializable {
    /** One pill and its data. */
    class Item(@SerializedName("data") val data: Any? = null) : Serializable
}
