package com.library.zomato.ordering.menucart.views

/** Hears the menu and cart's UI events. */
interface MenuCartUiListener
