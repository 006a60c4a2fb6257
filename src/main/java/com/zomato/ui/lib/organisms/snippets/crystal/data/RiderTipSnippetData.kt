package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The tip-your-rider card; its button opens the tip cart. */
open class RiderTipSnippetData(val bottomButton: ButtonData = ButtonData()) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
