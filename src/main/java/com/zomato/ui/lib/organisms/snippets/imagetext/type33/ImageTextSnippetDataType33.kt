package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The type 33 snippet's data: its title and its top-right icon (whose click action the snippet dispatches). */
class ImageTextSnippetDataType33(val title: TextData? = null, val topRightIcon: IconData? = null) : Serializable
