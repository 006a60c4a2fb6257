package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder

/**
 * A row of tabs, one per item of the bound [BaseTabSnippet], labelled with the title its click action
 * carries. A tap selects the tab and tells the listener (the previous tab first, as unselected).
 */
open class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var data: BaseTabSnippet? = null

    /** The tabs shown. */
    val currentData: BaseTabSnippet?
        get() = data
    private var listener: TabSnippetInteractionListener? = null

    var selectedTabIndex = -1
        private set

    fun setListener(listener: TabSnippetInteractionListener?) {
        this.listener = listener
    }

    open fun setData(data: BaseTabSnippet?) {
        this.data = data
        selectedTabIndex = -1
        removeAllViews()
        data?.items?.forEachIndexed { index, item ->
            addView(ZTextView(context).apply {
                text = (item.clickAction?.actionData as? TitleDataHolder)?.titleData?.text
                setOnClickListener { onTabClicked(index) }
            })
        }
    }

    fun selectTab(index: Int) {
        getChildAt(selectedTabIndex)?.isSelected = false
        selectedTabIndex = index
        getChildAt(index)?.isSelected = true
    }

    private fun onTabClicked(index: Int) {
        val data = data ?: return
        if (selectedTabIndex != index && selectedTabIndex >= 0) {
            listener?.onTabSnippetItemUnSelected(data, data.items?.getOrNull(selectedTabIndex))
        }
        selectTab(index)
        listener?.onTabSnippetItemClicked(data, data.items?.getOrNull(index), index)
    }
}
