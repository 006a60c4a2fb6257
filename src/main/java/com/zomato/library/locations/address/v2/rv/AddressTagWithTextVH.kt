package com.zomato.library.locations.address.v2.rv

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.viewmodels.ImageTextSnippetBinder

/** The address form's row where the user types a tag's name; each edit goes to [interaction]. */
class AddressTagWithTextVH(
    val editText: EditText,
    val interaction: ImageTextSnippetBinder.AddressFieldListener?,
) : RecyclerView.ViewHolder(editText) {

    var enteredText: String = ""
    var addressTagWithText: AddressTagWithText? = null

    init {
        editText.addTextChangedListener(AddressFieldTextWatcher(this))
    }

    fun setData(data: AddressTagWithText?) {
        addressTagWithText = data
    }
}
