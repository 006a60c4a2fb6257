/*
 * Declares what a list answers about its sticky header; StickyHeaderDecoration asks the enabled,
 * show and update-on-scroll questions on each draw.
 */
package com.zomato.ui.android.sticky

/** How a list's sticky header behaves. */
class StickyHeaderHelper {
    interface Callback {
        fun getStickyHeaderOffset(pos: Int): Int
        fun isStickyHeaderEnabled(): Boolean
        fun shouldAnimateStickyHeader(): Boolean
        fun isListScrollingUp(): Boolean
        fun shouldUpdateOnScroll(): Boolean
        fun shouldShowStickyHeader(): Boolean
    }
}
