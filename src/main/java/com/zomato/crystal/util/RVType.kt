package com.zomato.crystal.util

/** Which list of the tracking page a row event comes from. */
enum class RVType {
    CRYSTAL_RV,
    CRYSTAL_SUPPORT_PAGE_RV,
}
