package payments.zomato.paymentkit.retryv2.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The payment retry sheet's bottom buttons. */
class RetrySheetBottomContainer(
    @com.google.gson.annotations.SerializedName("bottom_button_1") val bottomButton1: ButtonData? = null,
    @com.google.gson.annotations.SerializedName("bottom_button_2") val bottomButton2: ButtonData? = null,
) : Serializable
