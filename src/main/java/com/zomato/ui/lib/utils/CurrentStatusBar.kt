package com.zomato.ui.lib.utils

/**
 * The status-bar icon theme: LIGHT shows dark icons on a light bar, DARK light icons.
 */
enum class CurrentStatusBar {
    LIGHT,
    DARK,
}
