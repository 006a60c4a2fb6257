/*
 * Copies an address field's edits into its view holder and forwards them, with the field
 * identifier and the field's original text, to the holder's interaction listener.
 */
package com.zomato.library.locations.address.v2.rv

import android.text.Editable
import android.text.TextWatcher

class AddressFieldTextWatcher(val addressFieldView: AddressTagWithTextVH) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, and "  Flat 2 " is stored as "Flat 2".
        addressFieldView.enteredText = s?.toString()?.trim() ?: ""
        addressFieldView.addressTagWithText?.let { tagWithText ->
            tagWithText.addressField?.let { field ->
                addressFieldView.interaction?.onAddressFieldTextChanged(field.identifier, addressFieldView.enteredText, field.text)
            }
        }
    }
}
