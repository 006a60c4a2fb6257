package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A card with a bottom action; a tap hands the action to [listener]. */
class ImageTextV2Type15Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onImageTextType15V2BottomActionClick(bottomAction: ActionItemData?)
    }

    var bottomAction: ActionItemData? = null

    /** The card's row: its bottom action. */
    class Data(val bottomAction: ActionItemData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener(ButtonClickListener(this, 6))
    }
}
