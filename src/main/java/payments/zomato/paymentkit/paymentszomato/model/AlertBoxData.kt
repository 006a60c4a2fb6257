package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What an alert box shows: title, subtitle, its buttons, and whether the negative one shows. */
data class AlertBoxData(
    val title: String? = null,
    val subtitle: String? = null,
    val positiveButton: ButtonData? = null,
    val negativeButton: ButtonData? = null,
    val showNegativeButton: Boolean = false,
) : Serializable
