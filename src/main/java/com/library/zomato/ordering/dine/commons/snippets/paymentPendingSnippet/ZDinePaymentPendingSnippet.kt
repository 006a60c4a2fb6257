/*
 * A frame whose whole surface is clickable, through a listener installed in init. setData only
 * stores the bound row in currentData and draws nothing. A tap therefore works from whatever data
 * was bound last, or from null before any binding.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dine-in bill waiting to be paid; its button pays it. */
class ZDinePaymentPendingSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<ZDinePaymentPendingSnippet.Data> {
    interface Interaction {
        fun onPayBillClicked(clickAction: ActionItemData?)
    }

    data class Data(val buttonData: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        setOnClickListener(ClickDispatcher(this, 5))
    }

    override fun setData(data: Data?) {
        currentData = data
    }
}
