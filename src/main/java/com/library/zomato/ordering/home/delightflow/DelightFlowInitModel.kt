package com.library.zomato.ordering.home.delightflow

import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import java.io.Serializable

/** How the delight flow page opens: the flow action it was opened with. */
class DelightFlowInitModel(val actionData: OpenDelightFlowActionData?) : Serializable
