package com.zomato.android.zcommons.filters.utils

/** Receives filter changes from the filter views. */
interface FilterActionListener
