package com.zomato.commons.network

/** State of a load: running, done, or failed. */
enum class LoadState { LOADING, LOADED, FAILED }
