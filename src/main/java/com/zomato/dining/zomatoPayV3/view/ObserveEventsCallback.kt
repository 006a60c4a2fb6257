package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.FragmentActivity

/** Lets a list's renderers reach the page's activity. */
class ObserveEventsCallback(val activity: FragmentActivity)
