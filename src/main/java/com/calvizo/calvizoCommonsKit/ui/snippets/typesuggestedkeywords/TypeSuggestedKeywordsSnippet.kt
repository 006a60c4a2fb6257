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

    /** One suggested keyword. */
    class KeywordItem(val text: String? = null) : Serializable

    var keywordItem: KeywordItem? = null
}
