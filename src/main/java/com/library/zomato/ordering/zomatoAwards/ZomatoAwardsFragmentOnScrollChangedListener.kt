package com.library.zomato.ordering.zomatoAwards

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

/** Follows the awards page's collapsing header: once fully collapsed, the header shows [data]'s title over the page. */
class ZomatoAwardsFragmentOnScrollChangedListener(val fragment: ZomatoAwardsFragment, val data: HeaderSnippetDataType5?) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
        fragment.header.visibility = if (collapsed && data != null) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}
