/*
 * A FrameLayout card that shows the title of a PaymentSnippetDataType1 and handles taps on itself
 * through a ClickDispatchListener built with this view; the last data given to setData, including
 * its click_action, stays readable in data.
 */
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

    /**
     * Only setData changes it, which keeps it and the shown title in step.
     */
    var data: PaymentSnippetDataType1? = null
        private set

    /**
     * Runs before titleView is created, since initializers and init blocks run in declaration
     * order.
     */
    init {
        setOnClickListener(ClickDispatchListener(this, 26))
    }

    private val titleView = android.widget.TextView(context).also { addView(it) }

    /**
     * A null data clears the title.
     */
    fun setData(data: PaymentSnippetDataType1?) {
        this.data = data
        titleView.text = data?.title
    }
}

/** The card's data: its title and what a tap on it does. */
class PaymentSnippetDataType1(
    @com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @com.google.gson.annotations.SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, java.io.Serializable
