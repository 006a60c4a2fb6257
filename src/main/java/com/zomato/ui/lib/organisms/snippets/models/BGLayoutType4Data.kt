package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A background layout with an action button. */
class BGLayoutType4Data(var clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
