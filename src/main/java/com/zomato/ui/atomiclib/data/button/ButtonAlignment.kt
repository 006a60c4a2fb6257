package com.zomato.ui.atomiclib.data.button

/** Where a button sits across its container. */
enum class ButtonAlignment { LEFT, CENTER, RIGHT }
