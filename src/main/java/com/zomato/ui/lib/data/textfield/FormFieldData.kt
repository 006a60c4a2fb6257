package com.zomato.ui.lib.data.textfield

import java.io.Serializable

/** A form's text field. */
open class FormFieldData : Serializable
