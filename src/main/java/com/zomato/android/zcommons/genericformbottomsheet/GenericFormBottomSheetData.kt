package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A generic form shown in a bottom sheet; a nested form keeps the form it was opened from. */
class GenericFormBottomSheetData(
    val parentData: GenericFormBottomSheetData? = null,
    @get:JvmName("apiDataValue") @com.google.gson.annotations.JsonAdapter(ServedApiData::class) @com.google.gson.annotations.SerializedName("api_data") val apiData: Serializable? = null,
    val bgColor: ColorData? = null,
    /** The form's bottom button: its tap runs its action, then its secondary actions. */
    @com.google.gson.annotations.SerializedName("bottom_button") val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    /** The sheet's header and its form rows. */
    @com.google.gson.annotations.SerializedName("header") val header: Header? = null,
    @com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
) : Serializable {
    /** The sheet's header: title, subtitle, back icon, colour and padding. */
    class Header(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val leftIcon: IconData? = null,
        val bgColor: ColorData? = null,
        val headerSpacingConfig: SpacingConfig? = null,
    ) : Serializable

    /** Padding of the header's text block, in dp; a missing side takes the default. */
    class SpacingConfig(
        val startPadding: Int? = null,
        val topPadding: Int? = null,
        val endPadding: Int? = null,
        val bottomPadding: Int? = null,
    ) : Serializable

    /** The request that loads the form, when the form comes from the server. */
    fun getApiData(): Serializable? = apiData
}

/** Reads a served form's request (the path it loads from, a string). */
class ServedApiData : com.google.gson.JsonDeserializer<Serializable> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext): Serializable = json.asString
}

/** EventBus key of form events carrying a [GenericFormBottomSheetData] (a form to load or refresh). */
object GenericFormBottomSheetEvent
