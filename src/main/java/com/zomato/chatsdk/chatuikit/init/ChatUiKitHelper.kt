package com.zomato.chatsdk.chatuikit.init

import com.application.zomato.app.ZomatoApp

/** The chat UI kit's access to the app's resources. */
object ChatUiKitHelper {
    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelOffset(id)
}
