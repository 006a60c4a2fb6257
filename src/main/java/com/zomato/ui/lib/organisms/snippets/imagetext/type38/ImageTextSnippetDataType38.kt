package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Image-and-text row with an expandable description. */
open class ImageTextSnippetDataType38(val title: TextData? = null, val description: TextData? = null) : UniversalRvData, Serializable {
    /** The dish description shown under the title. */
    var subtitle4Data: TextData? = null
}
