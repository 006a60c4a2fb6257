package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

/** A text as the server sends it. */
open class TextData(var text: String? = null) : Serializable
