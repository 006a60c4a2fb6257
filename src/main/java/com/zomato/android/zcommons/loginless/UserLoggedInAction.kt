package com.zomato.android.zcommons.loginless

/** What the user was doing when asked to sign in. */
enum class UserLoggedInAction { CUSTOM }
