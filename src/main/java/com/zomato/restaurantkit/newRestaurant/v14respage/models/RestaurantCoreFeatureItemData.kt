package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A restaurant feature that expands into a sheet opened by its deeplink. */
class RestaurantCoreFeatureItemData(val title: String? = null, val deeplink: String? = null) : Serializable
