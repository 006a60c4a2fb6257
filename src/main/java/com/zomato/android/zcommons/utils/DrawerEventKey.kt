package com.zomato.android.zcommons.utils


/** The bus key of the drawer's open (false) and close (true) events. */
object DrawerEventKey
