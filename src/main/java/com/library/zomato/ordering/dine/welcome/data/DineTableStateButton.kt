package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import java.lang.reflect.Type

/** The dine table sheet's button: what it shows first, and what it shows in each named state. */
class DineTableStateButton(
    @field:JsonAdapter(StateButtonDataAdapter::class)
    val buttonData: ButtonData? = null,
    val states: Map<String?, DineTableStateButtonItem>? = null,
) : Serializable

class DineTableStateButtonItem(val buttonData: ButtonData? = null) : Serializable

/** Reads the state button: its click action's data is the API call whose states it shows. */
class StateButtonDataAdapter : JsonDeserializer<ButtonData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ButtonData =
        context.deserialize<ButtonData>(json, ButtonData::class.java).apply {
            clickAction?.actionData = context.deserialize(json.asJsonObject.getAsJsonObject("clickAction").get("data"), ApiActionDataWithState::class.java)
        }
}
