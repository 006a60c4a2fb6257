package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** What opens the offer wall. */
open class GenericPromoInitModel : Serializable
