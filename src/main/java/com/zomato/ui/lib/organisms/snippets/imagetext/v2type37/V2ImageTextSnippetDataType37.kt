package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet (v2, type 37): its title and right button. */
class V2ImageTextSnippetDataType37(
    val title: TextData? = null,
    val rightButton: ButtonData? = null,
) : UniversalRvData, Serializable
