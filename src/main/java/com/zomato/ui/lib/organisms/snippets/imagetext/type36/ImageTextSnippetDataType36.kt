package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Image-and-text row with an expandable description. */
open class ImageTextSnippetDataType36(val title: TextData? = null, val description: TextData? = null) : UniversalRvData, Serializable
