package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One payment method offered; [action] says what tapping it does. */
class PaymentOption(
    @SerializedName("title") var title: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("type") var type: String? = null,
) : Serializable
