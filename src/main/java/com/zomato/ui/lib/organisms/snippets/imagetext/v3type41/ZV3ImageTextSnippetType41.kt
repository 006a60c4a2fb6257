package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An image-text snippet with pills; a tapped pill hands its action to [listener]. */
class ZV3ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun handleV341PillsClickAction(clickAction: ActionItemData?)
        fun onV3ImageTextSnippetType41Click(data: ZV3ImageTextSnippetDataType41?) {}
    }

    /** The snippet's data; a tap on the snippet goes to [listener] when it carries an action. */
    var currentData: ZV3ImageTextSnippetDataType41? = null

    init {
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener(this, 10))
    }

    fun setPills(pills: List<CustomTagData>?) {
        removeAllViews()
        pills?.forEach { pill ->
            addView(ZTextView(context).apply {
                AtomicViewUtils.setTextData(this, pill.title)
                setOnClickListener(ClickActionListener(10, this@ZV3ImageTextSnippetType41, pill))
            })
        }
    }
}

/** The snippet's data: the action its tap starts, and its pills. */
class ZV3ImageTextSnippetDataType41(val clickAction: ActionItemData? = null, val pills: List<CustomTagData>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
