package payments.zomato.paymentkit.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetDataType1
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View

/** The row renderers of the payment pages' lists; a row's click goes to [onClick]. */
object RendererUtils {
    @JvmStatic
    fun getRenderers(onClick: (ActionItemData?) -> Unit): List<BaseViewRenderer<*>> = listOf(
        object : BaseViewRenderer<PaymentSnippetDataType1>(PaymentSnippetDataType1::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val view = PaymentSnippetType1View(parent.context, listener = object : PaymentSnippetType1View.Listener {
                    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetDataType1?) = onClick(data?.clickAction)
                })
                return BaseViewHolder(view, binder(view::setData))
            }
        },
        object : BaseViewRenderer<PaymentSnippetType3Data>(PaymentSnippetType3Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val view = PaymentSnippetType3View(parent.context, listener = object : PaymentSnippetType3View.Listener {
                    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) = onClick(buttonData?.clickAction)
                })
                return BaseViewHolder(view, binder(view::setData))
            }
        },
    )

    private fun <T> binder(set: (T?) -> Unit) = object : SnippetDataBinder<T> {
        override fun setData(data: T?) = set(data)
    }
}
