/*
 * Keeps a count view in step with an input field. setData installs one watcher per binding, and
 * that watcher posts an update to the count view after each text change; setData also posts one
 * update at bind time. updateLiveCharactersCount writes "typed/max", or hides the view when there
 * is no maximum.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.w
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.lib.data.textfield.TextFieldData

/** Keeps a text field's live character count ("typed/max") under [inputField] in [charactersCountView]. */
class TextFieldSnippetHelper(val inputField: TextInputLayout?, val charactersCountView: TextView?) {

    private var textWatcher: TextWatcher? = null

    /** Binds [data]: the count follows the typing, updated after each change. */
    fun setData(data: TextFieldData) {
        // Removing the previous watcher first keeps a rebind from leaving old watchers behind that
        // would post updates with stale data.
        textWatcher?.let { inputField?.editText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                charactersCountView?.post(w(11, this@TextFieldSnippetHelper, data))
            }
        }
        textWatcher = watcher
        inputField?.editText?.addTextChangedListener(watcher)
        charactersCountView?.post(w(11, this, data))
    }

    fun updateLiveCharactersCount(countView: TextView?, typedCharactersCount: Int, maxTextLength: Int?) {
        countView ?: return
        // With no maximum, the view is hidden and keeps its old text; 7 typed with a maximum of 50
        // shows "7/50".
        countView.visibility = if (maxTextLength == null) View.GONE else View.VISIBLE
        if (maxTextLength != null) countView.text = "$typedCharactersCount/$maxTextLength"
    }
}
