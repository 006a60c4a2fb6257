/*
 * Checks the search page's cached-result repo, reached through a search fragment hosted in a
 * Robolectric activity, and the prefetch helper behind it. The first test covers how the selected
 * tab maps to a prefetched-result key and when a tab refresh is due. The second covers saved list
 * state and per-tab applied filters. Both tests write straight into the repo's tab-value map and
 * the helper's result map before calling the repo.
 */
package com.zomato.dining.search.prefetch

import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiningSearchCachedResultRepoTest {

    /** The search page's repo, over the dining prefetch it made. */
    private val repo = (org.robolectric.Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
        com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), com.zomato.dining.search.view.DiningSearchV14Fragment::class.java))
        .setup().get().supportFragmentManager.fragments.single() as com.zomato.dining.search.view.DiningSearchV14Fragment).cachedResultRepo
    private val helper = repo.prefetchHelper

    @Test
    fun tabPairBuildsTheTabIdAndMatches() {
        repo.getTabValues()["0"] = "rating"
        repo.getTabValues()["2"] = "cost"
        // This selects tab "1" with value "distance". The test expects the lookup key
        // "rating->distance", which joins the value stored for tab "0" with the selected value.
        // The "cost" entry for tab "2" plays no part.
        repo.updateTabState(RequestType.NORMAL, "distance", "1")
        assertEquals(Pair("1", "distance"), repo.getTabPair())
        helper.resultsByTab["rating->distance"] = DiningPrefetchedResultModel(result = "rows")
        assertEquals("rows", repo.getPrefetchedResult()!!.result)
        assertTrue(repo.matchesTab("1", "distance"))
        assertFalse(repo.matchesTab("0", "distance"))
        // After a NORMAL selection no tab refresh is due. A FILTERS refresh of the selection makes
        // the next TAB_REFRESH request one that refreshes the tab.
        assertFalse(repo.shouldRefreshTab(RequestType.TAB_REFRESH))
        repo.refreshTabSelection(RequestType.FILTERS)
        assertTrue(repo.shouldRefreshTab(RequestType.TAB_REFRESH))
    }

    @Test
    fun listStateAndFiltersAreKeptPerTab() {
        repo.getTabValues()["0"] = "rating"
        repo.updateTabState(RequestType.NORMAL, "rating", "0")
        val state = Bundle()
        repo.saveState(state)
        assertSame(state, repo.getSavedState())
        // The filter flag is set and a second tab's entry exists, so adding filters is shown to
        // touch only the selected tab's result ("rating") and to leave "other" with an empty list.
        helper.filterFlag = true
        helper.resultsByTab["other"] = DiningPrefetchedResultModel()
        repo.addAppliedFilters(setOf("veg"))
        assertEquals(setOf("veg"), helper.resultsByTab["rating"]!!.appliedFilterList)
        assertTrue(helper.resultsByTab["other"]!!.appliedFilterList.isEmpty())
        // Removing the same filter leaves an empty set under the tab's key, not a missing entry.
        repo.removeAppliedFilters(setOf("veg"))
        assertEquals(emptySet<String>(), repo.getFilterKeysByTab()["rating"])
    }
}
