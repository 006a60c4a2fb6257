package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import com.zomato.android.zcommons.anim.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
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
        feedbackButton.setOnClickListener(button?.let { DispatchingClickListener({ button }, 2, SnippetClickHandler(13, this, it), feedbackButton) })
    }

    /** Adds [data]'s bottom view: its button (tracked, then told to [interaction]) and its flip button (told to [listener] with [position]). */
    fun addBottomView(data: AddBottomViewActionData, position: Int?) {
        addView(ZButton(context).apply {
            setButtonData(data.buttonData)
            setOnClickListener(data.buttonData?.let { PdpGalleryClickListener(12, it, this@OrderHistorySnippetType2) })
        })
        addView(ZButton(context).apply {
            setButtonData(data.flipButton?.buttonData)
            setOnClickListener(DispatchingClickListener(data, 4, this@OrderHistorySnippetType2, position))
        })
    }
}

/** A past order card's data: its bottom container with the feedback button and the given rating, and the bottom view an action added. */
class OrderHistorySnippetDataType2(val bottomContainer: BottomContainer? = null, val topContainer: TopContainer? = null, val bottomView: AddBottomViewActionData? = null) : Serializable, UniversalRvData {
    class TopContainer(val rightButton: ButtonData? = null) : Serializable
    class BottomContainer(val feedbackButton: ButtonData? = null, val ratingContainerV2: RatingContainer? = null) : Serializable
    class RatingContainer(val rating: Int? = null) : Serializable
}
