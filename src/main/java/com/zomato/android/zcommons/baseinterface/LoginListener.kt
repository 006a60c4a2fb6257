package com.zomato.android.zcommons.baseinterface

/** Told when the user signs in. */
interface LoginListener {
    fun userHasLoggedIn()
}
