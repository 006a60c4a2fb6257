package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promo voucher; [offerType] says what kind of offer it is. */
class Voucher(@SerializedName("offer_type") val offerType: String? = null) : Serializable
