package com.library.zomato.ordering.menucart.gold.views

/** Hears taps on the menu's gold strip. */
interface GoldViewListener
