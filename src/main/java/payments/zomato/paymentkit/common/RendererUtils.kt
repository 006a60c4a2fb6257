package payments.zomato.paymentkit.common

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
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
        // A text header: its call to action runs the header's action.
        object : BaseViewRenderer<TextHeaderItem>(TextHeaderItem::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val cta = TextView(parent.context)
                return TextHeaderViewHolder(LinearLayout(parent.context).apply { addView(cta) }, cta, object : TextHeaderViewHolder.Listener {
                    override fun onCTAClicked(item: TextHeaderItem) = onClick(item.ctaAction)
                })
            }
            override fun bindView(item: TextHeaderItem, holder: RecyclerView.ViewHolder) = (holder as TextHeaderViewHolder).bind(item)
        },
        // An option with more to show: its chevron shows or hides its details.
        object : BaseViewRenderer<ExpandablePaymentOption>(ExpandablePaymentOption::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
                val chevron = TextView(parent.context).also { row.addView(it) }
                return ExpandablePaymentViewHolder(row) { chevron }.also { it.details = TextView(parent.context).also { d -> row.addView(d) } }
            }
            override fun bindView(item: ExpandablePaymentOption, holder: RecyclerView.ViewHolder) {
                val vh = holder as ExpandablePaymentViewHolder
                (vh.details as TextView).text = item.details
                vh.setExpandedState(item.showExpanded, item)
                vh.chevronIcon.value.setOnClickListener(PdpGalleryClickListener(CHEVRON, vh, item))
            }
        },
    )

    /** PdpGalleryClickListener's kind past its own: an option's chevron. */
    private const val CHEVRON = 18

    private fun <T> binder(set: (T?) -> Unit) = object : SnippetDataBinder<T> {
        override fun setData(data: T?) = set(data)
    }
}
