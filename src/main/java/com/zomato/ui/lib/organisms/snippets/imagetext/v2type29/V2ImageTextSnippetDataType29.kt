package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An item of the image-text snippet (v2 type 29). */
class V2ImageTextSnippetDataType29(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
