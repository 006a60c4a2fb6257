package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A banner on a home tab: its text and the action a tap carries out. */
class BannerData : ButtonData()
