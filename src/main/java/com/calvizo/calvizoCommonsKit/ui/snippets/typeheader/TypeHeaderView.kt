package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section header snippet: its title and what a tap on it does (the interaction hears of it). */
class TypeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onHeaderClicked(data: TypeHeaderData?)
    }

    class TypeHeaderData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

    var interaction: Interaction? = null
    var data: TypeHeaderData? = null
}
