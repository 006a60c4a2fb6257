package payments.zomato.paymentkit.models

import java.io.Serializable

/** Payment API response parts. */
class Response {
    /** A popup the server asks the payment page to show, with the button that carries out its action. */
    class Popup(
        val title: String? = null,
        val message: String? = null,
        @com.google.gson.annotations.SerializedName("positive_button") val positiveButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    ) : Serializable
}
