package com.zomato.ui.lib.utils.rv.viewrenderer

/** The toggle form field row's renderer: the partial rebinds it takes. */
class ToggleFormFieldType2ViewRenderer {
    sealed class Payload {
        /** Shows [errorText] under the input field [inputFieldId]. */
        class ErrorState(val errorText: String?, val inputFieldId: String?) : Payload()
    }
}
