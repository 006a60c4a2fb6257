package com.library.zomato.ordering.menucart.gold.data

/** The gold plan chosen for the cart. */
open class GoldPlanResult
