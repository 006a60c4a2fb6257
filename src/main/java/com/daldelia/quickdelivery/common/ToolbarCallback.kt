package com.daldelia.quickdelivery.common

/** A quick-delivery screen with a toolbar: its back arrow was tapped. */
interface ToolbarCallback {
    fun onBackClicked()
}
