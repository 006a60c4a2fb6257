package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** The promo picked on the offer wall. */
open class CommonSelectedPromoModel : Serializable
