package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.q
import com.google.android.material.textfield.TextInputLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/**
 * A text field whose typing reaches [interaction] after a pause ([DEBOUNCE_MS]); its end (clear)
 * icon empties it and reports the empty text at once.
 */
class TextFieldType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTextFieldType3TextChanged(data: TextFieldType3Data?, text: String)
    }

    var data: TextFieldType3Data? = null
    val debounceHandler = Handler(Looper.getMainLooper())
    val textInputLayout = TextInputLayout(context)
    val editText = EditText(context)
    /** The typed/max count under the field, kept by [countHelper]. */
    val charactersCountView = android.widget.TextView(context)
    val countHelper = com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetHelper(textInputLayout, charactersCountView)

    /** Binds [data]; a server text field with a maximum length shows its count. */
    fun bind(data: TextFieldType3Data?) {
        this.data = data
        (data?.textField as? com.zomato.ui.lib.data.textfield.TextFieldData)?.let { countHelper.setData(it) }
    }

    init {
        textInputLayout.addView(editText)
        addView(textInputLayout)
        addView(charactersCountView)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textInputLayout.endIconMode = if (s.isNullOrEmpty()) TextInputLayout.END_ICON_NONE else TextInputLayout.END_ICON_CUSTOM
                textInputLayout.setEndIconOnClickListener(ClickDispatchListener(this@TextFieldType3Snippet, 22))
                debounceHandler.removeCallbacksAndMessages(null)
                debounceHandler.postDelayed(q(13, this@TextFieldType3Snippet, null), DEBOUNCE_MS)
            }
        })
    }

    /** Hands the field's current text to [interaction]. */
    fun onDebouncedTextChanged() {
        interaction?.onTextFieldType3TextChanged(data, editText.text?.toString().orEmpty())
    }

    companion object {
        const val DEBOUNCE_MS = 300L
    }
}

/** The field's data: its server text field (tracked when the field is cleared). */
class TextFieldType3Data(val textField: Any? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
