package payments.zomato.paymentkit.models.initializesdk

import java.io.Serializable

/** Body of the wallet/payments SDK configure response. */
class InitResponse : Serializable
