package com.zomato.android.zcommons.genericsnippetslist

import java.io.Serializable

/** An action's data that opens a generic snippets dialog: the dialog's footer. */
class GenericDialogData(val footer: GenericSnippetDialogFragment.Footer? = null) : Serializable
