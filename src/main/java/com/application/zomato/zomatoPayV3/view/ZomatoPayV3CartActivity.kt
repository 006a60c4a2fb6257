package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.views.CartActivityListener

/** Hosts the ZomatoPay bill page; an event of the bill tells the screen that opened it, on return, that it changed. */
class ZomatoPayV3CartActivity : AppCompatActivity(), CartActivityListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ZomatoPayV3CartFragment(), TAG).commitNow()
        }
    }

    override fun onCartEvent() {
        setResult(RESULT_OK)
    }

    companion object {
        const val TAG = "ZomatoPayV3CartFragment"
    }
}
