package com.zomato.restaurantkit.newRestaurant.initialise

/** The restaurant kit's set-up; [instance] is null until the app initialises the kit. */
class RestaurantKitInitialiser {
    companion object {
        @JvmStatic
        var instance: RestaurantKitInitialiser? = null
    }
}
