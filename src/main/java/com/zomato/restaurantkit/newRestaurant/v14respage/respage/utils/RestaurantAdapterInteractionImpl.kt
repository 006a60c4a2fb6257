package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

/** The restaurant page adapter's link to its page. */
class RestaurantAdapterInteractionImpl(val interaction: Interaction?) {
    interface Interaction {
        /** How many pages the restaurant page shows. */
        fun pageCount(): Number?
    }
}
