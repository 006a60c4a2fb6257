package com.library.zomato.ordering.data

/** The stories shown on a menu. */
open class MenuStoriesData
