package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

/** The card tokenisation page's header: title, subtitle and background image. */
class HeaderData(val title: String? = null, val subtitle: String? = null, val bgImageUrl: String? = null) : Serializable
