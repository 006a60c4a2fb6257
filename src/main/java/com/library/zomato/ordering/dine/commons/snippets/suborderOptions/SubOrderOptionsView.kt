/*
 * One tappable option row. setData only keeps the bound clickAction and index in data, and the
 * click listener set up in init works from that stored value, which stays null until the first
 * bind.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** One option of a dine-in sub-order; tapping it selects the option. */
class SubOrderOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<SubOrderOptionsView.Data> {

    interface Listener {
        fun onOptionSelected(clickAction: ActionItemData?, index: Int?)
    }

    data class Data(val clickAction: ActionItemData? = null, val index: Int? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var listener: Listener? = null
    /**
     * Renamed on the JVM so the generated setter does not clash with the binder's setData.
     */
    @set:JvmName("assignData")
    var data: Data? = null

    init {
        setOnClickListener(MultiActionClickListener(this, 8))
    }

    override fun setData(data: Data?) {
        this.data = data
    }
}
