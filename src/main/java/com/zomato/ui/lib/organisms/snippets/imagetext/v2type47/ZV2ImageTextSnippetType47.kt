/*
 * Shows a bottom button labelled from the data's ButtonData. On each bind it gives the button a
 * MultiActionClickListener built from that ButtonData and this view; setData alone writes
 * currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** The v2 type-47 image-text card; its bottom button's taps are tracked and go to [interaction] with the card's data. */
class ZV2ImageTextSnippetType47 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) :
    FrameLayout(context, attrs), SnippetDataBinder<ZV2ImageTextSnippetType47.Data> {
    interface Interaction {
        fun onZV2ImageTextSnippetType47BottomButtonClick(data: Data?)
    }

    class Data(val bottomButton: ButtonData? = null) : UniversalRvData

    var currentData: Data? = null
        private set
    val bottomButton = Button(context).also { addView(it) }

    override fun setData(data: Data?) {
        currentData = data
        bottomButton.text = data?.bottomButton?.text
        // Null data or a missing bottom button sets the listener to null, so taps do nothing and
        // no handler from an earlier bind survives.
        bottomButton.setOnClickListener(data?.bottomButton?.let { MultiActionClickListener(14, it, this) })
    }
}
