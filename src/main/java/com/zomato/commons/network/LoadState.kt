package com.zomato.commons.network

/** Where a page's loading stands. */
enum class LoadState { LOADING, LOADED, FAILED }
