package com.zomato.library.locations.address.v2.viewmodels

/** Binds the address form's image-text rows. */
class ImageTextSnippetBinder {
    /** Receives the address fields' edits. */
    interface AddressFieldListener {
        /** The field [identifier] (labelled [fieldText]) now holds [text], trimmed. */
        fun onAddressFieldTextChanged(identifier: String?, text: String, fieldText: String?)
    }
}
