package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The meta of a quick-delivery cart widget: the action its tap runs. */
class BType115Meta(@SerializedName("click_action") val clickAction: ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
