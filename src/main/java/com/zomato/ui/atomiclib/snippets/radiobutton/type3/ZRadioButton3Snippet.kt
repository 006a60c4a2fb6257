package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import com.application.zomato.login.MultiClickListener
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/** A group of radio buttons; a tapped button's data goes to the [Interaction]. */
class ZRadioButton3Snippet(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data)
    }

    fun setData(items: List<ZRadioButton3Data>?) {
        removeAllViews()
        items?.forEach { item ->
            addView(RadioButton(context).apply {
                text = item.text
                setOnClickListener(MultiClickListener(14, this@ZRadioButton3Snippet, item))
            })
        }
    }
}
