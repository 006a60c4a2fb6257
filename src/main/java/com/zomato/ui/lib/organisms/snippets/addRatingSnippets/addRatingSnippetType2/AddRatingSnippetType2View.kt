package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AddBottomViewActionData

/** The type-2 add-rating card; the bottom view an action adds to it carries a button whose taps go to [interaction]. */
class AddRatingSnippetType2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var interaction: Interaction? = null) :
    LinearLayout(context, attrs) {
    interface Interaction {
        fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData)
    }

    /** The card's row: the bottom view an action added to it. */
    class Data(val bottomView: AddBottomViewActionData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun addBottomView(data: AddBottomViewActionData) {
        addView(Button(context).apply {
            text = data.buttonData?.text
            setOnClickListener(MultiActionClickListener(11, data, this@AddRatingSnippetType2View))
        })
    }
}
