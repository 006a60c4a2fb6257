package com.zomato.chatsdk.init

import android.content.Context
import com.application.zomato.app.ZomatoApp

/** The chat SDK's entry: the context it runs in (the app's). */
object ChatSdk {
    @JvmStatic
    fun getApplicationContext(): Context = ZomatoApp.instance
}
