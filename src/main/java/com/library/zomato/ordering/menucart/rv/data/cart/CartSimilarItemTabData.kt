package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A tab of the recommendation sheet: an out-of-stock item of the cart, by catalogue id. */
class CartSimilarItemTabData(
    val id: String,
    val image: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val tagImage: ImageData?,
    val isSelected: Boolean,
) : BaseTrackingData()
