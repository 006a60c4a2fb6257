package com.zomato.ui.lib.data.tab

/** The kind of page a tab shows. */
enum class PageTypeEnum {
    PAGE_ORDER,
}
