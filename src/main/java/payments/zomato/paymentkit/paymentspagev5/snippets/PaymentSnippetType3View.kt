/*
 * A FrameLayout snippet holding one ZButton that is fed from the nested
 * expanded_container.right_button data; taps on the button go through a ClickDispatcher built with
 * this view, and the last data given to setData stays readable in snippetData.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** A payment method snippet; the right button of its expanded part is reported to the [Listener]. */
class PaymentSnippetType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)
    }

    var snippetData: PaymentSnippetType3Data? = null
        private set

    /**
     * Created and added as a child during construction, so the button exists before any setData
     * call.
     */
    val expandedRightButton = ZButton(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 18))
    }

    fun setData(data: PaymentSnippetType3Data?) {
        snippetData = data
        // A null data or a missing expanded container passes null button data on.
        expandedRightButton.setButtonData(data?.expandedContainerData?.rightButtonData)
    }
}

class PaymentSnippetType3Data(
    @com.google.gson.annotations.SerializedName("expanded_container") val expandedContainerData: ExpandedContainerData? = null,
) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable {
    class ExpandedContainerData(@com.google.gson.annotations.SerializedName("right_button") val rightButtonData: ButtonData? = null) : Serializable
}
