package com.library.zomato.ordering.menucart.repo

/** Whether the cart is shown to the user (FOREGROUND) or kept in step behind the menu (BACKGROUND). */
enum class CartMode { FOREGROUND, BACKGROUND }
