package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cart's tip row: the picked total and a reset that clears it. */
class CartTipSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onResetClick(data: CartTipSnippetData)
    }

    val totalView = ZTextView(context).also { addView(it) }
    val resetView = ZTextView(context).also { addView(it) }

    /** Without a total (NaN) nothing shows and there is nothing to reset. */
    fun setData(data: CartTipSnippetData?) {
        data ?: return
        val hasTip = !data.total.isNaN()
        totalView.text = if (hasTip) data.total.toString() else ""
        resetView.visibility = if (hasTip) View.VISIBLE else View.GONE
        resetView.setOnClickListener(SnippetClickHandler(1, data, this))
    }
}
