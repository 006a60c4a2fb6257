package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** An icon-font glyph and its colour. */
class IconData(var code: String? = null, var color: ColorData? = null) : Serializable
