package com.library.zomato.ordering.menucart.models

/** A cart item change; [updateActionType] 1 is an add. */
class UpdateItemEventModel(val updateActionType: Int)
