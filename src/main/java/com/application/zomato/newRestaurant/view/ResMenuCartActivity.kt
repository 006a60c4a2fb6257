package com.application.zomato.newRestaurant.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl

/** The restaurant page with its menu and cart; its listener is installed once the screen is up. */
class ResMenuCartActivity : AppCompatActivity() {

    var restaurantActivityListener: RestaurantActivityListenerImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.post(t(this, 3))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragment(), MENU_TAG).commitNow()
        }
    }

    /** The menu the screen shows. */
    fun getMenuFragment(): MenuFragment? = supportFragmentManager.findFragmentByTag(MENU_TAG) as? MenuFragment

    companion object {
        const val MENU_TAG = "MenuFragment"
    }
}
