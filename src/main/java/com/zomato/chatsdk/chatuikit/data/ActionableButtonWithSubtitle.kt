package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A banner's button with a subtitle under it. */
class ActionableButtonWithSubtitle(val actionButton: ButtonData? = null, val subtitle: String? = null) : Serializable
