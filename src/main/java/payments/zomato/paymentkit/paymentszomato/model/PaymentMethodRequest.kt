package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What the payment options request sends. */
class PaymentMethodRequest(
    var amount: String? = null,
    var priceText: String? = null,
    var cityId: String? = null,
    var phone: String? = null,
    var subscriptionSupport: String? = null,
    var userData: String? = null,
    var additionalParams: String? = null,
    var onlinePaymentsFlag: String? = null,
    var businessS2SFeatures: List<String>? = null,
    var mandateRegistration: Int? = null,
    var showWarningBanner: Int? = null,
) : Serializable
