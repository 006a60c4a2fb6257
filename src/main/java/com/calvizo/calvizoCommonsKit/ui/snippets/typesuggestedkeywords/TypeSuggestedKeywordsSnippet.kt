package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.io.Serializable

/** A suggested search keyword; a tap hands its item to the [Listener]. */
class TypeSuggestedKeywordsSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun onTypeSuggestedKeywordsItemClicked(item: KeywordItem?)
    }

    /** One suggested keyword and what a tap on it does. */
    class KeywordItem(
        @com.google.gson.annotations.SerializedName("text") val text: String? = null,
        @com.google.gson.annotations.SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    ) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    var keywordItem: KeywordItem? = null

    val textView = android.widget.TextView(context).also { addView(it) }

    /** Shows [item]; a tap hands it to [listener]. */
    fun setData(item: KeywordItem?, listener: Listener?) {
        keywordItem = item
        textView.text = item?.text
        setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(3, listener, this))
    }
}
