/*
 * A frame card with one plain button. As a SnippetDataBinder it receives items through setData,
 * which stores the item and copies its button text. The button's taps go to a click listener built
 * once with a fixed number, the interaction and the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** The v2 type-41 image-text card; its button's taps go to [interaction] with the bound button. */
class ZV2ImageTextSnippetType41 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) :
    FrameLayout(context, attrs), SnippetDataBinder<ZV2ImageTextSnippetType41.Data> {
    interface Interaction {
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }

    class Data(val button: ButtonData? = null) : UniversalRvData

    var currentData: Data? = null
        private set
    val button = Button(context).also {
        addView(it)
        // The interaction comes from the constructor and is a val, so the listener built here
        // never sees a different one.
        it.setOnClickListener(MultiActionClickListener(13, interaction, this))
    }

    override fun setData(data: Data?) {
        currentData = data
        button.text = data?.button?.text
    }
}
