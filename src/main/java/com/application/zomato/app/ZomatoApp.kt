package com.application.zomato.app

import android.app.Application

/** The application; first-commit code reaches the app context through [instance]. */
class ZomatoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: ZomatoApp
            private set
    }
}
