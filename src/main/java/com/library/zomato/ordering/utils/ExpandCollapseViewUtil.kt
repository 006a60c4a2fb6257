package com.library.zomato.ordering.utils

/** The heights a collapsible header moves between: its measured height and its expanded height. */
class ExpandCollapseViewUtil {
    var viewHeight = 0
    var expandedHeight = 0
}
