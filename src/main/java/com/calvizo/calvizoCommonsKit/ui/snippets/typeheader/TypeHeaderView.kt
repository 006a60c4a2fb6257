package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section header snippet: its title and what a tap on it does (the interaction hears of it). */
class TypeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<TypeHeaderView.TypeHeaderData> {
    interface Interaction {
        fun onHeaderClicked(data: TypeHeaderData?)
    }

    class TypeHeaderData(
        @com.google.gson.annotations.SerializedName("title") val title: TextData? = null,
        @com.google.gson.annotations.SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    var interaction: Interaction? = null
    @set:JvmName("updateData")
    var data: TypeHeaderData? = null

    val titleView = com.zomato.ui.atomiclib.atom.ZTextView(context).also { addView(it) }

    init {
        setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 4))
    }

    /** Shows the header's title; a tap hands the header to [interaction]. */
    override fun setData(data: TypeHeaderData?) {
        this.data = data
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setTextData(titleView, data?.title)
    }
}
