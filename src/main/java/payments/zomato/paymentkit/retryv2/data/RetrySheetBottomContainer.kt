package payments.zomato.paymentkit.retryv2.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The payment retry sheet's bottom buttons. */
class RetrySheetBottomContainer(val bottomButton1: ButtonData? = null, val bottomButton2: ButtonData? = null) : Serializable
