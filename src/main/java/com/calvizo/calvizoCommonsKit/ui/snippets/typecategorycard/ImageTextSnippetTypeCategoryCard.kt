package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.Serializable

/** A category card; a tap on it is handed to its [CategoryCardListener] with the card's data. */
class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: CategoryCardListener? = null,
) : ZTextView(context, attrs) {

    /** A category: its title; a list row. */
    class CardData(val title: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    interface CategoryCardListener {
        fun onCategoryCardClicked(data: CardData?)
    }

    var cardData: CardData? = null

    init {
        setOnClickListener(ActionClickListener(3, listener, this))
    }

    fun setData(data: CardData?) {
        cardData = data
        text = data?.title
    }
}
