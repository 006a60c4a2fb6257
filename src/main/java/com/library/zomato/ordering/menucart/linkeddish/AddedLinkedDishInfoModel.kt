package com.library.zomato.ordering.menucart.linkeddish

/** A dish added along with another. */
open class AddedLinkedDishInfoModel
