package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener
import java.io.Serializable

/** A category in a grid; a tap hands its data to the [Listener]. */
class TypeCategoryGridSnippet(context: Context, val listener: Listener?) : TextView(context) {

    /** A grid category: its title and what a tap on it does. */
    class Data(
        @com.google.gson.annotations.SerializedName("title") val title: String? = null,
        @com.google.gson.annotations.SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    ) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    interface Listener {
        fun onTypeCategoryGridClicked(data: Data?)
    }

    var data: Data? = null
        set(value) {
            field = value
            text = value?.title
        }

    init {
        setOnClickListener(MultiTargetClickListener(this, 5))
    }
}
