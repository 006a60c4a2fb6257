package com.library.zomato.ordering.db

import android.os.Handler
import android.os.Looper
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable

/** A cart saved on the device, by its id; whoever listens hears of it on the main thread once it is saved. */
class SavedCartEntity(val cartId: String) {
    /** Tells the saved-cart listener, on the main thread, that this cart changed. */
    fun notifyUpdated() {
        Handler(Looper.getMainLooper()).post(CartActionRunnable(this, 7))
    }
}
