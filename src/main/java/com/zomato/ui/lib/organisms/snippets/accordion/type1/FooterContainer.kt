package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The footer of an accordion row: its right icon and the icon's action. */
class FooterContainer(val rightIcon: IconData? = null) : Serializable
