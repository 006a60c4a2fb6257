package com.library.zomato.ordering.menucart.filter

/** Hears the menu's filter changes. */
interface MenuFilterListener
