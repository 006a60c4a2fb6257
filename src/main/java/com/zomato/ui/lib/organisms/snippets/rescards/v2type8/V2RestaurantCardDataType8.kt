package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A type-8 restaurant card; its bottom-right image opens the restaurant's story. */
class V2RestaurantCardDataType8(@SerializedName("bottom_right_image") val bottomRightImage: ImageData = ImageData()) : UniversalRvData
