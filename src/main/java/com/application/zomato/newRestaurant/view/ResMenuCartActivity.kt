package com.application.zomato.newRestaurant.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.views.MenuFragment

/** The restaurant's menu and cart screen: it shows the menu. */
class ResMenuCartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragment(), MENU_TAG).commitNow()
        }
    }

    fun getMenuFragment(): MenuFragment? = supportFragmentManager.findFragmentByTag(MENU_TAG) as? MenuFragment

    companion object {
        const val MENU_TAG = "MenuFragment"
    }
}
