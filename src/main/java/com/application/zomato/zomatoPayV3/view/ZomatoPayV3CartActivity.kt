package com.application.zomato.zomatoPayV3.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.views.CartActivityListener
import com.library.zomato.ordering.menucart.views.CartNextActionHandler

/**
 * Hosts the ZomatoPay bill page; an event of the bill tells the screen that opened it, on return, that it changed.
 * The bill's next step goes back to that screen, and the paid restaurant's page loads again.
 */
class ZomatoPayV3CartActivity : AppCompatActivity(), CartActivityListener, CartNextActionHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ZomatoPayV3CartFragment().apply { arguments = intent.extras }, TAG).commitNow()
        }
    }

    override fun onCartEvent() {
        setResult(RESULT_OK)
    }

    /** The bill is done with: the screen that opened it carries out [data]. */
    override fun onCartNextAction(data: CartNextActionData) {
        setResult(RESULT_OK, Intent().putExtra(NEXT_ACTION, data))
        // The paid restaurant's page loads again; an unknown restaurant goes without its id.
        val resId = (supportFragmentManager.findFragmentByTag(TAG) as? ZomatoPayV3CartFragment)?.getViewModel()?.billedResId?.takeIf { it != 0 }
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.zomato.dining.resPageV2.ResPageV2Fragment.RefreshEventKey,
            com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData(resId?.toString())))
        finish()
    }

    companion object {
        const val TAG = "ZomatoPayV3CartFragment"
        const val NEXT_ACTION = "next_action"
    }
}
