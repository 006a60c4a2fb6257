package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data

/** A radio option row; its button reports the option to [listener]. */
class ZRadioButton5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?)
    }

    val button = ZButton(context).also { addView(it) }

    fun setData(data: ZRadioButton5Data?) {
        data ?: return
        button.setButtonData(data.button)
        button.setOnClickListener(ClickActionListener(9, this, data))
    }
}
