/*
 * A linear layout with one text view. setData stores the item and passes its title to
 * AtomicViewUtils.setTextData. The view has no click handling of its own, and the item's click
 * action is not used here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** An image-text item (v2 type 7), e.g. a button of an action strip: its title. */
class ZV2ImageTextSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Its setter is private, which keeps it in step with the title that is shown.
     */
    var currentData: ZV2ImageTextSnippetDataType7? = null
        private set

    val titleView = ZTextView(context).also { addView(it) }

    fun setData(data: ZV2ImageTextSnippetDataType7?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}

class ZV2ImageTextSnippetDataType7(val title: TextData? = null, val clickAction: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
