package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An image-text snippet (type 14); a tap on it is reported to the [Interaction] with its data. */
class ZImageTextSnippetType14 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var interaction: Interaction? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onType14ItemClicked(data: ZImageTextSnippetDataType14?)
    }

    var snippetData: ZImageTextSnippetDataType14? = null
        private set

    init {
        setOnClickListener(ClickDispatcher(this, 29))
    }

    fun setData(data: ZImageTextSnippetDataType14?) {
        snippetData = data
    }
}

class ZImageTextSnippetDataType14(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable
