package com.zomato.android.zcommons.baseClasses

/** Why a page is being (re)loaded. */
enum class RequestType {
    INITIAL,
    NORMAL,
    ADD,
    UPDATE,
    LOAD_MORE,
    PULL_TO_REFRESH,
    TAB_REFRESH,
    FILTERS,
}
