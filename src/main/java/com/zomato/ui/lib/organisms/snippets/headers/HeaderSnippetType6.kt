package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The type-6 header snippet: a title and a bottom container whose button is reported with the snippet's data. */
class HeaderSnippetType6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    }

    var interaction: Interaction? = null
    var currentData: HeaderSnippetDataType6? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    val bottomContainerButton = ZTextView(context).also {
        addView(it)
        it.setOnClickListener(IndexedClickListener(this, 24))
    }

    fun setData(data: HeaderSnippetDataType6?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        bottomContainerButton.text = data?.button?.text
    }
}

/** What a [HeaderSnippetType6] shows: its title and its bottom container's button. */
class HeaderSnippetDataType6(val title: TextData? = null, val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable,
    com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
