package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking type-5 snippet. */
class CrystalType5View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface ClickListener {
        fun onIconClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    /** The snippet's data: the action its icons fall back to. */
    class Data(val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null, val icons: List<com.zomato.ui.atomiclib.data.IconData>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var clickListener: ClickListener? = null
    var snippetData: Data? = null

    /** The snippet's content; a tap on it counts as a tap on the snippet. */
    val contentView = android.widget.LinearLayout(context).also {
        addView(it)
        it.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 27))
    }

    /** Shows [data]'s icons; a tap on one goes to [clickListener] with its action. */
    fun setData(data: Data?) {
        snippetData = data
        contentView.removeAllViews()
        data?.icons?.forEach { icon ->
            contentView.addView(android.view.View(context).apply { setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(11, this@CrystalType5View, icon)) })
        }
    }
}
