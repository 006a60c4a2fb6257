package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A text input snippet's data; [editable] null counts as editable. */
data class InputTextDataType4(
    val text: String? = null,
    private val editable: Boolean? = null,
) : UniversalRvData {
    fun isEditable(): Boolean? = editable
}
