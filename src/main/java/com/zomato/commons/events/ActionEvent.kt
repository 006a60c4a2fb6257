package com.zomato.commons.events

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action posted on [EventBus]: the screens registered for its key handle [actionItemData]. */
open class ActionEvent(val actionItemData: ActionItemData?)
