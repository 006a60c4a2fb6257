/*
 * Gson models of the payment options reply, with their JSON keys set by SerializedName; every
 * field is nullable and defaults to null, and all three types are Serializable, so they can go
 * into a Bundle or Intent.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import java.io.Serializable

/** The payment options page: its header and its sections of options. */
class PaymentOptionsResponse(
    @SerializedName("header") var header: Header? = null,
    @SerializedName("sections") var sections: List<Section>? = null,
) : Serializable

class Header(
    @SerializedName("title") var title: String? = null,
    @SerializedName("title_color") var titleColor: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("subtitle_color") var subtitleColor: String? = null,
) : Serializable

/**
 * A key missing from the JSON leaves its field null, so a section may come without items, footer
 * or icon.
 */
class Section(
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("items") var items: ArrayList<PaymentOption>? = null,
    @SerializedName("footer") var footer: String? = null,
) : Serializable
