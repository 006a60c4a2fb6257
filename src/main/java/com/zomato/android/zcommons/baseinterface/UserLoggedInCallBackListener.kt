package com.zomato.android.zcommons.baseinterface

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners waiting for a sign-in; the sign-in flow calls [onUserLoggedIn] when it succeeds. */
object UserLoggedInCallBackListener {

    private val listeners = CopyOnWriteArrayList<LoginListener>()

    @JvmStatic
    fun addListener(listener: LoginListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun onUserLoggedIn() {
        listeners.forEach { it.userHasLoggedIn() }
    }
}
