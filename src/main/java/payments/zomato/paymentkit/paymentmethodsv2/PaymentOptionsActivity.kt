package payments.zomato.paymentkit.paymentmethodsv2

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The payment options page; its header shows the page's title and subtitle. */
class PaymentOptionsActivity : AppCompatActivity() {
    var page: PaymentOptionsPageType = PaymentOptionsPageType.SELECT
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(EXTRA_PAGE) as? PaymentOptionsPageType)?.let { page = it }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        titleTextView = TextView(this).also { root.addView(it) }
        subtitleTextView = TextView(this).also { it.visibility = android.view.View.GONE; root.addView(it) }
        setContentView(root)
    }

    companion object {
        const val EXTRA_PAGE = "page"
    }
}
