package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An order-tracking card with a bottom button. */
class CrystalSnippetDataType3(val bottomButton: ButtonData = ButtonData()) : UniversalRvData, Serializable
