/*
 * Shows one story collection as a nested pager. onCreateView reads the ZStoryCollection argument
 * that newInstance sets and turns each page into a fragment by its type. It hosts those fragments
 * in a ViewPager on the child fragment manager. currentFragment follows the selected page through
 * a page-change listener, and a close image sits over the pager.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.android.zcommons.zStories.data.ZStoryCollection
import com.zomato.android.zcommons.zStories.data.ZStoryPage

/** Holds a set of stories (a story's pages, argument [ARG_COLLECTION]) in its pager; its back arrow leaves them. */
class ZStoriesParentFragment : Fragment() {
    /** The story shown in this set. */
    var currentFragment: Fragment? = null

    /** The set's pages. */
    val pages = ArrayList<Fragment>()

    /**
     * Hands the tap to the activity's back handling; once the fragment is detached, activity is
     * null and nothing happens.
     */
    fun onBackArrowClicked() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the fragment was made without newInstance; the pager is then empty.
        val collection = arguments?.getSerializable(ARG_COLLECTION) as? ZStoryCollection
        // pages outlives the view, so the emptiness check stops a recreated view from adding them
        // twice. Unknown types are dropped, so positions can shift: types [3, 9, 5] give two
        // pages.
        if (pages.isEmpty()) collection?.pages?.mapNotNullTo(pages) { page(it) }
        // Each new view gets its own generated id, which FragmentPagerAdapter needs to tag the
        // child fragments.
        val pager = ViewPager(inflater.context).apply { id = View.generateViewId() }
        // The child fragment manager is used because these pages live inside this fragment.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        // Matches the pager's start at position 0; onPageSelected does not fire for that first
        // page.
        currentFragment = pages.firstOrNull()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentFragment = pages.getOrNull(position)
            }
        })
        val back = ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(ClickDispatcher(this@ZStoriesParentFragment, 13)) }
        return FrameLayout(inflater.context).apply { addView(pager); addView(back, -2, -2) }
    }

    /** The page that shows [page], by its type; none for an unknown type. */
    private fun page(page: ZStoryPage): Fragment? = when (page.type) {
        3 -> ZStoryFragmentType3().apply { arguments = Bundle().apply { putSerializable(ZStoryFragmentType3.ARG_STORY_DATA, page.type3Data) } }
        4 -> ZStoryFragmentType4().apply { arguments = Bundle().apply { putSerializable(ZStoryFragmentType4.ARG_STORY_DATA, page.type4Data) } }
        5 -> ZStoryFragmentType5()
        6 -> ZStoryFragmentType6()
        else -> null
    }

    companion object {
        const val ARG_COLLECTION = "collection"

        @JvmStatic
        fun newInstance(collection: ZStoryCollection?): ZStoriesParentFragment =
            ZStoriesParentFragment().apply { arguments = Bundle().apply { putSerializable(ARG_COLLECTION, collection) } }
    }
}
