package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet: its title. */
class ImageTextSnippetDataType35(val title: String? = null) : UniversalRvData, Serializable
