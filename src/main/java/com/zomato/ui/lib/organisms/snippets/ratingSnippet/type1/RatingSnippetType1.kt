package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A star rating with a bottom button; a tap on the button sends the rating given to [listener]. */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onBottomButtonClicked(rating: Float?, id: String?, action: ActionItemData?)
    }

    var ratingData: RatingSnippetType1Data? = null
    val ratingBar: RatingBar? = RatingBar(context)
    val bottomButton = ZButton(context)

    init {
        addView(ratingBar)
        addView(bottomButton)
        bottomButton.setOnClickListener(ButtonClickListener(this, 18))
    }
}

/** The rating's id and its bottom button. */
class RatingSnippetType1Data(val id: String? = null, val bottomButton: ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
