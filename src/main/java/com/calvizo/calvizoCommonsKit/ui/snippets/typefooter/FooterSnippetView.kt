/*
 * A button whose text comes from the footer data set by setData. Its listener is fixed at
 * construction with the given click listener and this view, so later data changes need no new
 * listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A page footer button; a tap hands its data to the footer click listener. */
class FooterSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    clickListener: FooterClickListener? = null,
) : ZButton(context, attrs) {

    interface FooterClickListener {
        fun onFooterClicked(footerData: ButtonData?)
    }

    /**
     * Written only by setData; null is stored as well and also clears the text.
     */
    var footerData: ButtonData? = null
        private set

    init {
        setOnClickListener(SnippetClickHandler(2, clickListener, this))
    }

    fun setData(data: ButtonData?) {
        footerData = data
        text = data?.text
    }
}
