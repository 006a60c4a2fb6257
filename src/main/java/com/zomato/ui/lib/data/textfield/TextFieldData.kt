package com.zomato.ui.lib.data.textfield

/** A text field's data: the most characters it takes (no count shown when null). */
open class TextFieldData(val maxTextLength: Int? = null) : java.io.Serializable
