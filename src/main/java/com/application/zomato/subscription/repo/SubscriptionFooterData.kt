package com.application.zomato.subscription.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The subscription page's footer: a top title, the main button, a second button with its label and a
 * background media; it shows once the page is scrolled past [visibleAfter].
 */
class SubscriptionFooterData(
    val visibleAfter: Int? = null,
    val topTitle: TextData? = null,
    val buttonData: ButtonData? = null,
    val bottomButton2Data: ButtonData? = null,
    val bottomButton2Label: TextData? = null,
    val bgMedia: BgMedia? = null,
) : Serializable {
    /** An image background carries an ImageData in [mediaData]. */
    @com.google.gson.annotations.JsonAdapter(BgMediaReader::class)
    class BgMedia(val type: String? = null, val mediaData: Any? = null) : Serializable
}

/** Reads a background media (of a page's class taking a type and its data): its data is of the class that its type names among the served types. */
class BgMediaReader : com.google.gson.JsonDeserializer<Any> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext): Any =
        json.asJsonObject.let { (typeOfT as Class<*>).getConstructor(String::class.java, Any::class.java)
            .newInstance(it.get("type")?.asString, com.zomato.ui.lib.snippets.ServedTypes.readData(it.get("type")?.asString, it.get("mediaData"), context)) }
}
