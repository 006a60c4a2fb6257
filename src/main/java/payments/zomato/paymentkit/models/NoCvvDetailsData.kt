package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the no-CVV card payment flow needs: the card paid with and the amount. */
class NoCvvDetailsData(
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("amount") val amount: String? = null,
) : Serializable
