package com.zomato.ui.lib.utils.rv.viewrenderer

/** The form field row's (type 2) renderer: the partial rebinds it takes. */
class FormFieldType2VR {
    sealed class Payloads {
        /** Shows the field's state again (its input and error), with [shouldUpdate]. */
        class UpdateState(val shouldUpdate: Boolean) : Payloads()
    }
}
