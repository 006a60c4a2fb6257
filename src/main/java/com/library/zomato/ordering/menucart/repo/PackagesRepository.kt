package com.library.zomato.ordering.menucart.repo

/** The dining packages of a restaurant. */
open class PackagesRepository
