package com.zomato.crystal.view

/** The order-tracking screen. */
class CrystalActivityV2 {
    /** Whether the screen is in picture-in-picture. */
    enum class PIPState { ENTERED, EXITED }
}
