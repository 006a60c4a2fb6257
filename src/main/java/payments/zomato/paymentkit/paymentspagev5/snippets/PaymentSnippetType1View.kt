package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A snippet card; a tap on it goes to [listener]. */
class PaymentSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetDataType1?)
    }

    var data: PaymentSnippetDataType1? = null
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 26))
    }

    fun setData(data: PaymentSnippetDataType1?) {
        this.data = data
    }
}

/** The card's data. */
class PaymentSnippetDataType1 : java.io.Serializable
