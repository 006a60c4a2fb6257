package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A generic bottom sheet as the server sends it; [dismissActionData] runs when the user closes it. */
open class GenericBottomSheetData(var dismissActionData: ActionItemData? = null) : Serializable {
    /** The sheet's snippet rows. */
    @com.google.gson.annotations.JsonAdapter(SheetItemsAdapter::class)
    var items: List<SnippetResponseData>? = null

    /** Buttons laid side by side at the sheet's bottom. */
    class HorizontalBottomButtons(@com.google.gson.annotations.SerializedName("buttons") val buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null) : Serializable
}

/** Reads a sheet's rows: an item's "type" names its snippet ("empty_snippet": a blank spacer); others carry no data. */
class SheetItemsAdapter : com.google.gson.JsonDeserializer<List<SnippetResponseData>> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext) =
        json.asJsonArray.map { item ->
            val obj = item.asJsonObject
            SnippetResponseData(
                if (obj.get("type")?.asString == "empty_snippet") context.deserialize<EmptySnippetData>(obj.get("snippetData") ?: com.google.gson.JsonObject(), EmptySnippetData::class.java) else null,
                context.deserialize(obj.get("snippetConfig"), SnippetConfig::class.java),
            )
        }
}
