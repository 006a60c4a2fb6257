package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.app.Activity

/** What the restaurant page's parts tell the restaurant screen hosting them; [activity] is that screen. */
class RestaurantActivityListenerImpl {
    var activity: Activity? = null
}
