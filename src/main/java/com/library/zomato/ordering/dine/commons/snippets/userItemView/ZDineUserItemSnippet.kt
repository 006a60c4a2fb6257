package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A diner at the table; a tap selects or unselects them (or only reports a disabled one). */
class ZDineUserItemSnippet(context: Context, val listener: Listener?) : FrameLayout(context),
    com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<ZDineUserItemSnippet.Data> {

    /** A diner: whether they can be picked, are picked, and what a tap does. */
    class Data(
        var isEnabled: Boolean? = null,
        var isSelected: Boolean? = null,
        var disableClick: Boolean? = null,
        var clickAction: ActionItemData? = null,
    ) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Listener {
        fun onItemClicked(action: ActionItemData?, item: Data?)
    }

    var item: Data? = null
    val selectedIndicator = View(context).also { addView(it) }

    init {
        setOnClickListener(MultiTargetClickListener(this, 6))
    }

    override fun setData(data: Data?) {
        item = data
        selectedIndicator.visibility = if (data?.isSelected == true) View.VISIBLE else View.GONE
    }
}
