package payments.zomato.paymentkit.models

import java.io.Serializable

/** Payment API response parts. */
class Response {
    /** A popup the server asks the payment page to show. */
    class Popup(val title: String? = null, val message: String? = null) : Serializable
}
