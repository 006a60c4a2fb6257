package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A past order card with a button; its bottom feedback button reports the order's rating. */
class OrderHistorySnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    var currentData: OrderHistorySnippetDataType2? = null
        private set
    var listener: Listener? = null

    val feedbackButton = ZButton(context).also { addView(it) }
    val topRightButton = ZButton(context).also {
        addView(it)
        it.setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 12))
    }

    /** Told when the card's feedback button is tapped, with the card's position. */
    interface Listener {
        fun onFeedbackButtonClicked(clickAction: ActionItemData?, position: Int?)
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetDataType2?, clickAction: ActionItemData?)
    }

    interface Interaction {
        fun onOrderHistoryType2ButtonClicked(data: Any?, clickAction: ActionItemData?)
        fun onFeedbackButtonClicked(clickAction: ActionItemData?, rating: Int?)
    }

    fun setData(data: OrderHistorySnippetDataType2?) {
        currentData = data
        val button = data?.bottomContainer?.feedbackButton
        feedbackButton.setButtonData(button)
        topRightButton.setButtonData(data?.topContainer?.rightButton)
        feedbackButton.setOnClickListener(button?.let { SnippetClickHandler(13, this, it) })
    }
}

/** A past order card's data: its bottom container with the feedback button and the given rating. */
class OrderHistorySnippetDataType2(val bottomContainer: BottomContainer? = null, val topContainer: TopContainer? = null) : Serializable {
    class TopContainer(val rightButton: ButtonData? = null) : Serializable
    class BottomContainer(val feedbackButton: ButtonData? = null, val ratingContainerV2: RatingContainer? = null) : Serializable
    class RatingContainer(val rating: Int? = null) : Serializable
}
