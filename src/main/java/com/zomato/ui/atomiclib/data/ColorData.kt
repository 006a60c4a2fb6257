package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A colour as the server sends it. */
open class ColorData : Serializable
