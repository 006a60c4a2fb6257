package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A payment page's section header. */
class TextHeaderV2(val title: String? = null) : Serializable
