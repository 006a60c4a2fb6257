package com.application.zomato.activities


/** The About-Us screen's state: how many times its header was tapped. */
class AboutUsViewModel {
    var headerTaps = 0
        private set

    fun handleClick() {
        headerTaps++
    }
}
