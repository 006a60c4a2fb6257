package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collapsible card: a tap on its header collapses or expands its body, turning its arrow when the data animates it. */
class ZV3ImageTextSnippetType34 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: ZV3ImageTextSnippetDataType34? = null
        private set
    val header = View(context)
    val arrowView = View(context)
    val collapseView = View(context)

    /** The card's check button; a tap on the card flips it. */
    val button = android.widget.CheckBox(context)

    /** Whether the body shows (what the last tap left). */
    var isExpanded = true
        private set

    init {
        orientation = VERTICAL
        addView(header)
        addView(arrowView)
        addView(collapseView)
        addView(button)
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 10))
        header.setOnClickListener(ClickDispatchListener(this, 12))
    }

    fun setData(data: ZV3ImageTextSnippetDataType34?) {
        this.data = data
        collapseView.visibility = if (data?.isCollapsed == true && data?.expandCollapseConfig != null) GONE else VISIBLE
        updateExpandState()
    }

    fun updateExpandState() {
        isExpanded = collapseView.visibility == VISIBLE
    }
}

/** The card's data: whether it is collapsed, and how its arrow animates (null: no animation, body always shown). */
class ZV3ImageTextSnippetDataType34(
    var isCollapsed: Boolean? = null,
    val expandCollapseConfig: ExpandCollapseConfig? = null,
) : java.io.Serializable, UniversalRvData

/** The arrow's expand/collapse animation. */
class ExpandCollapseConfig : java.io.Serializable
