/*
 * Turns parallel lists of tab titles and page contents into ViewPager pages. Each page is a
 * RecyclerView built on demand and added to the container. The page object returned is the view
 * itself, which isViewFromObject compares by identity and destroyItem removes. The page count
 * follows titles, and contents are looked up by the same index.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** One page per tab title, each a list of that tab's rows. */
class TvShowDetailPagerAdapter(
    val titles: List<String?>,
    val pages: List<Any>,
    val viewModel: TvShowDetailActivity.TvShowDetailViewModel?,
    val fragmentManager: FragmentManager,
) : PagerAdapter() {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val adapter = UniversalAdapter(UiKitRenderers.get(container.context))
        // A missing index or a non-list entry gives an empty page. For example, three titles with
        // two pages leave the third page empty. The element cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        adapter.setItems((pages.getOrNull(position) as? List<UniversalRvData>).orEmpty())
        val list = RecyclerView(container.context).also {
            it.layoutManager = LinearLayoutManager(container.context)
            it.adapter = adapter
        }
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
