package com.zomato.ui.lib.data.formfieldtype2

import java.io.Serializable

/** A toggle form field's error: its text and the input field it belongs to. */
class ToggleFormFieldType2ErrorState(val errorText: String? = null, val inputFieldId: String? = null) : Serializable
