package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The delivery instructions snippet: its pills (audio recordings, checkboxes). */
class InstructionsV4Data(@SerializedName("items") val items: List<Item>? = null) : UniversalRvData, Serializable {
    /** One pill and its data; a served pill's "type" names its data's class (its [com.zomato.ui.lib.snippets.ServedTypes.typeName]). */
    @com.google.gson.annotations.JsonAdapter(Item.Served::class)
    class Item(@SerializedName("data") val data: Any? = null) : Serializable {
        class Served : com.google.gson.JsonDeserializer<Item> {
            override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) =
                Item(context.deserialize<Any>(json.asJsonObject.get("data"), pills[json.asJsonObject.get("type")?.asString] ?: Any::class.java))
        }
    }

    companion object {
        /** The pills' data classes by served type. */
        val pills = listOf(com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData::class.java, com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data::class.java)
            .associateBy { com.zomato.ui.lib.snippets.ServedTypes.typeName(it) }
    }
}
