package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.npsreview.view.SwitchingRunnable
import com.google.android.material.textfield.TextInputEditText

/** An address form row: a text field with an optional button at its end. */
class AddressRvViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
    /** The row's field and its end button (null when the row has none). */
    class InputField(val editText: TextInputEditText, var rightButton: View?)

    val inputField = InputField(TextInputEditText(itemView.context), null)

    /** The row's address view: the cover shown over it while the row is disabled. */
    class AddressView(val disabledView: View)

    val addressView = AddressView(View(itemView.context).apply { visibility = View.GONE })

    init {
        itemView.addView(inputField.editText)
        itemView.addView(addressView.disabledView)
    }

    /** Whether the row can be edited. */
    fun setEnabledState(enabled: Boolean) {
        inputField.editText.isEnabled = enabled
        inputField.rightButton?.isEnabled = enabled
    }

    /** Follows the form's enabled state while [owner] is alive. */
    fun observeEnabledState(owner: androidx.lifecycle.LifecycleOwner, enabled: androidx.lifecycle.LiveData<Boolean>) {
        enabled.observe(owner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 28))
    }

    /** Shows [button] at the field's end; the text keeps clear of it once it is measured. */
    fun setRightButton(button: View?) {
        inputField.rightButton?.let { (itemView as FrameLayout).removeView(it) }
        inputField.rightButton = button
        button?.let { (itemView as FrameLayout).addView(it) }
        inputField.editText.post(SwitchingRunnable(9, inputField.editText, this))
    }
}
