package com.application.zomato.zomatoPayV3.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.views.CartActivityListener
import com.library.zomato.ordering.menucart.views.CartNextActionHandler

/**
 * Hosts the ZomatoPay bill page; an event of the bill tells the screen that opened it, on return, that it changed.
 * The bill's next step goes back to that screen.
 */
class ZomatoPayV3CartActivity : AppCompatActivity(), CartActivityListener, CartNextActionHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ZomatoPayV3CartFragment(), TAG).commitNow()
        }
    }

    override fun onCartEvent() {
        setResult(RESULT_OK)
    }

    /** The bill is done with: the screen that opened it carries out [data]. */
    override fun onCartNextAction(data: CartNextActionData) {
        setResult(RESULT_OK, Intent().putExtra(NEXT_ACTION, data))
        finish()
    }

    companion object {
        const val TAG = "ZomatoPayV3CartFragment"
        const val NEXT_ACTION = "next_action"
    }
}
