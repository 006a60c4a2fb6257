package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.IndexedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A horizontal list's action row; its click is reported to [listener] with its data. */
class ZHorizontalListActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    }

    var listener: Listener? = null
    var data: ZHorizontalListActionData? = null

    /** The same data, under the name the click listener reads. */
    val currentData: ZHorizontalListActionData? get() = data

    init {
        setOnClickListener(IndexedClickListener(this, 27))
    }
}

/** What a [ZHorizontalListActionView] shows and does when clicked; a tap shows a ripple when [shouldAddRippleEffect]. */
class ZHorizontalListActionData(val clickAction: ActionItemData? = null, val shouldAddRippleEffect: Boolean? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
