package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A text header in the payment options list, with a call to action at its right and the action it runs. */
class TextHeaderItem(
    @com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @com.google.gson.annotations.SerializedName("cta_text") val ctaText: String? = null,
    @com.google.gson.annotations.SerializedName("cta_action") val ctaAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
