package com.zomato.ui.lib.organisms.snippets.formfieldtype2

/** A form field row (type 2). */
class ZFormFieldType2VH {
    /** Receives the field's edits. */
    interface FieldListener
}
