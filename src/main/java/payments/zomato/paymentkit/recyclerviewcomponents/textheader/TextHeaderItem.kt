package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A text header in the payment options list, with a call to action at its right. */
class TextHeaderItem(val title: String? = null, val ctaText: String? = null) : Serializable
