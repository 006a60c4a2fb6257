package payments.zomato.paymentkit.models

import java.io.Serializable

/** A warning shown above the payment options. */
class WarningBanner(var text: String? = null) : Serializable
