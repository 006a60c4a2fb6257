package com.zomato.crystal.view

/** The order-tracking screen. */
class CrystalActivityV2 {
    /** Whether the screen is in picture-in-picture. */
    enum class PIPState { ENTERED, EXITED }

    var pipState: PIPState? = null

    /** The picture-in-picture window was closed: the screen is out of it. */
    fun onPipCloseEvent(data: com.zomato.crystal.data.PipCloseEventData?) {
        pipState = PIPState.EXITED
    }
}
