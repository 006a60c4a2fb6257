package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import androidx.appcompat.app.AppCompatActivity

/** A restaurant's page. */
class RestaurantActivity : AppCompatActivity() {
    /** Setup left until the page's first frame is up. */
    var deferredSetup: Runnable? = null

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        window.decorView.post(androidx.camera.camera2.internal.m(this, 15))
    }

    fun runDeferredSetup() {
        val setup = deferredSetup ?: return
        deferredSetup = null
        setup.run()
    }

}
