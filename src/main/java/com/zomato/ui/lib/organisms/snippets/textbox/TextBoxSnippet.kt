package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import androidx.camera.video.t
import com.zomato.ui.lib.databinding.LayoutTextBoxSnippetBinding

/** A text input snippet. */
class TextBoxSnippet(context: Context) : FrameLayout(context) {

    var binding: LayoutTextBoxSnippetBinding? = LayoutTextBoxSnippetBinding(EditText(context)).also { addView(it.root) }

    /** The field takes focus and the keyboard opens, once the snippet is laid out. */
    /** The text box's row: its hint. */
    class Data(val hint: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener { focusInput() }
    }

    fun focusInput() {
        post(t(this, 0))
    }
}
