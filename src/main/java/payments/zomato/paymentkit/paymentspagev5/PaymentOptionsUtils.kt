package payments.zomato.paymentkit.paymentspagev5

import java.io.Serializable

/** What the payment options page hands back. */
object PaymentOptionsUtils {
    /** The picked method: its kind (the result extra's key) and its data. */
    class ResultData(val paymentMethod: String, val paymentMethodData: Serializable?)
}
