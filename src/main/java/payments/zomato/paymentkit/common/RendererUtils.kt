package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The row renderers of the payment pages' lists; a row's click goes to [onClick]. */
object RendererUtils {
    /** No payment row type of the first commit has a renderer yet, so the list starts empty. */
    @JvmStatic
    fun getRenderers(onClick: (ActionItemData?) -> Unit): List<BaseViewRenderer<*>> = ArrayList()
}
