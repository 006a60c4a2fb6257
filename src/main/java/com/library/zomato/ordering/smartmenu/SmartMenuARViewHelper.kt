package com.library.zomato.ordering.smartmenu

import com.zomato.dining.smartView.SmartViewArHelper

/** The smart menu's AR view; its controller redraws the scene when asked. */
class SmartMenuARViewHelper {
    val arController = SmartViewArHelper.ArController()
}
