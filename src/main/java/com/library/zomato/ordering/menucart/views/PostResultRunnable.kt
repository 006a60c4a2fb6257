package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

/** After a pending result reached the menu page: drops it, so it is delivered once. */
class PostResultRunnable : Runnable {
    override fun run() {
        GlobalStateHandler.pendingResult = null
    }
}
