package com.application.zomato.tabbed.home

import android.animation.AnimatorListenerAdapter

/** Hears the home's bottom container slide; the first commit shows no step of the home on its events. */
class HomeAnimatorListener(val activity: HomeActivity) : AnimatorListenerAdapter()
