package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet with a button at its right. */
class V2ImageTextSnippetDataType10(var rightButton: ButtonData? = null) : UniversalRvData, Serializable
