package com.zomato.restaurantkit.newRestaurant.initialise

/** The restaurant kit's set-up; [instance] is null until the app initialises the kit. */
class RestaurantKitInitialiser {
    companion object {
        @JvmStatic
        var instance: RestaurantKitInitialiser? = null

        /** Carries out the kit's click actions for the app. */
        @JvmStatic
        val communicator = RestaurantKitCommunicator()
    }
}

/** Carries out the restaurant kit's click actions over the app's screens. */
class RestaurantKitCommunicator {
    fun resolveClickAction(activity: android.app.Activity, action: com.zomato.ui.atomiclib.data.action.ActionItemData?, listener: com.zomato.ui.atomiclib.data.action.ApiCallActionListener?) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity, listener)
    }
}
