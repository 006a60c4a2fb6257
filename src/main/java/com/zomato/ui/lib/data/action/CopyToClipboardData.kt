package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Data of a "copy to clipboard" action: the text copied. */
class CopyToClipboardData(val text: String? = null) : Serializable
