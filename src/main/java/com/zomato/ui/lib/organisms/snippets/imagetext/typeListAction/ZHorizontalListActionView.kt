package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A horizontal list's action row; its click is reported to [listener] with its data. */
class ZHorizontalListActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    }

    var listener: Listener? = null
    var data: ZHorizontalListActionData? = null
}

/** What a [ZHorizontalListActionView] shows and does when clicked. */
class ZHorizontalListActionData(val clickAction: ActionItemData? = null)
