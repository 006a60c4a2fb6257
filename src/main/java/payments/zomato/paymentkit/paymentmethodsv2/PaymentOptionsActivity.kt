package payments.zomato.paymentkit.paymentmethodsv2

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The payment methods page: picking a method to pay ([PaymentOptionsPageType.SELECT]) or managing them; its header's title and subtitle. */
class PaymentOptionsActivity : AppCompatActivity() {
    var page: PaymentOptionsPageType = PaymentOptionsPageType.SELECT
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
}
