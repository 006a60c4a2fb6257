package com.zomato.dining.commons.actions.data

/** The [com.zomato.commons.events.EventBus] key of dining click actions. */
object DiningActionsEventKey
