package payments.zomato.paymentkit.tokenisation

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A pop-up the payments server asks to show: its title, message and two buttons. */
data class PopUp(
    val title: String? = null,
    val message: String? = null,
    val positiveButton: ButtonData? = null,
    val negativeButton: ButtonData? = null,
) : Serializable
