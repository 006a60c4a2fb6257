/*
 * A hand-written data binding for one ZButton. Setting viewModel marks it dirty, and
 * executeBindings copies the item's text onto the button and clears the flag. No fields are
 * observed, so changes inside the view model show only after viewModel is set again.
 */
package com.zomato.ui.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.zomato.ui.android.buttons.viewHolder.ButtonViewModel
import com.zomato.ui.atomiclib.atom.ZButton

/** Binding of a button row: the button shows its view model's item. */
class ButtonBinding(val button: ZButton) : ViewDataBinding(null, button, 0) {
    var viewModel: ButtonViewModel? = null
        set(value) { field = value; invalidateAll() }
    /**
     * Starts true so the first executeBindings fills the button.
     */
    private var dirty = true

    override fun executeBindings() {
        dirty = false
        button.text = viewModel?.item?.text
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A value of any other type, null included, keeps the old view model and reports the
        // variable as not handled.
        viewModel = value as? ButtonViewModel ?: return false
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ButtonBinding {
            val button = ZButton(inflater.context)
            // When attachToParent is false or there is no parent, the caller must add the button.
            if (attachToParent) parent?.addView(button)
            return ButtonBinding(button)
        }
    }
}
