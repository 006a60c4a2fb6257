package com.application.zomato.newRestaurant.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl

/** The restaurant page with its menu and cart; its listener is installed once the screen is up. */
class ResMenuCartActivity : AppCompatActivity() {

    var restaurantActivityListener: RestaurantActivityListenerImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.post(t(this, 3))
    }
}
