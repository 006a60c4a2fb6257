package com.application.zomato.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The FAQ screens' toolbar: its left icon runs the toolbar's left action. */
class GenericFaqToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onLeftActionClicked()
    }

    data class ToolbarModel(val title: String? = null, val leftAction: ActionItemData? = null)

    var interaction: Interaction? = null
    var toolbarModel: ToolbarModel? = null

    val leftIcon = ImageView(context).also {
        addView(it)
        it.setOnClickListener(DispatchingClickListener(this, 0))
    }
}
