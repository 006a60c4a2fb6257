package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The story-collection card's data (image-text v2 type 17). */
class V2ImageTextSnippetDataType17(
    override var id: String? = null,
    var progressiveImageData: ProgressiveImageData? = null,
    /** What a tap on the card does (opening its story). */
    var clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : UniversalRvData, RvIdentifiable, Serializable
