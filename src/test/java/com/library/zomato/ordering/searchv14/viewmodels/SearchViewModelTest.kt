/*
 * Tests SearchViewModel's handling of tab snippet taps and AutoSuggestViewModel's handling of a
 * failed blank-state load. A tap is routed by its click action: an inline tab swaps in child
 * snippets, an open-tab action switches tabs and reports the switch to the screen, and any other
 * action is published as a click event. `Screen` records switch calls, and `IndexedTabs` carries
 * the index the view model last applied. The main looper is idled after each call before the
 * LiveData outputs are read.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.repo.AutoSuggestRepo
import com.library.zomato.ordering.searchv14.repo.SearchResultRepo
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SnippetsTabIndexProvider
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    /**
     * A fake screen that records each switch's title and flags for comparison.
     */
    private class Screen : SearchViewModel.SearchInteraction {
        val switches = mutableListOf<List<Any?>>()
        override val currentState: Parcelable = Bundle()
        override fun shouldShowAutoSuggest(snippet: BaseTabSnippet) = true
        override fun applyTabSnippetSwitch(
            snippet: BaseTabSnippet, title: String?, isFirstTimeSwitchingParentTab: Boolean,
            isSecondTab: Boolean, dontPropagateFilters: Boolean, disableSearchText: Boolean?,
        ) {
            // Only the title, the first-time flag, the second-tab flag and `disableSearchText` are
            // kept, in that order.
            switches.add(listOf(title, isFirstTimeSwitchingParentTab, isSecondTab, disableSearchText))
        }
    }

    /**
     * A tab snippet that also stores the current index, so a repeated tap on the same index can be
     * told apart.
     */
    private class IndexedTabs : BaseTabSnippet(tabId = 0), SnippetsTabIndexProvider {
        override var currentSnippetsTabIndex: Int? = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun inlineTabSwapsChildSnippetsOncePerIndex() {
        val vm = SearchViewModel(SearchResultRepo(), "search")
        val child = EmptySnippetData()
        val item = BaseTabSnippetItem("a", ActionItemData("open_tab"), listOf(child))
        val tabs = IndexedTabs()
        // An "open_tab" item with its own snippets at index 2 should publish those snippets,
        // anchored to the tab snippet.
        vm.onTabSnippetItemClicked(item, tabs, 2)
        idle()
        val update = vm.universalListUpdateEvent.value!!
        assertEquals(listOf(child), update.items)
        assertSame(tabs, update.anchor)
        // The event is cleared so that the second tap's output, if any, is visible.
        vm.universalListUpdateEvent.value = null
        vm.onTabSnippetItemClicked(item, tabs, 2)
        idle()
        // A second tap on the same index publishes nothing.
        assertNull(vm.universalListUpdateEvent.value)
    }

    @Test
    fun openTabSwitchesTabResetsFiltersAndTellsTheScreen() {
        val repo = SearchResultRepo()
        val vm = SearchViewModel(repo, "search")
        val screen = Screen()
        vm.interaction = WeakReference(screen)
        // A local filter is set so the test can show that the switch empties the map.
        vm.appliedLocalTabFilters["veg"] = true
        OrderingTracker.events.clear()
        // The action carries the title "Dining", query params and the caching key "k1", which the
        // view model is expected to copy.
        val action = OpenTabActionData(TextData("Dining"), true, mapOf("q" to "1"), "k1")
        vm.onTabSnippetItemClicked(BaseTabSnippetItem("d", ActionItemData("open_tab", action)), BaseTabSnippet(0), 1)
        idle()
        // The new tab id is the tab snippet's id 0 as a string.
        assertEquals("0", repo.currentTabId())
        assertEquals(mapOf("q" to "1"), vm.customQueryParams)
        assertEquals("k1", vm.cachingKey)
        assertEquals("tap", OrderingTracker.events.single().first)
        // The screen's state is saved under the tab id, so the same Bundle comes back for "0".
        assertSame(screen.currentState, repo.savedState("0"))
        assertEquals(emptyMap<String, Any?>(), vm.appliedLocalTabFilters)
        // The switch passes the title, marks the first switch of a parent tab and a first tab, and
        // disables search text.
        assertEquals(listOf("Dining", true, false, true), screen.switches.single())
    }

    @Test
    fun otherTapsGoToClickHandling() {
        val vm = SearchViewModel(SearchResultRepo(), "search")
        val action = ActionItemData("deeplink")
        // Neither an open-tab nor an inline tab action, the deeplink is published unchanged as a
        // click event.
        vm.onTabSnippetItemClicked(BaseTabSnippetItem(null, action), BaseTabSnippet(1), 0)
        idle()
        assertSame(action, vm.clickActionEvent.value)
    }

    @Test
    fun blankStateFailureStopsShimmerAndPublishesAnError() {
        var pending: com.zomato.commons.network.ResponseCallback<SearchBlankStateAPIResponse>? = null
        // The stub keeps the callback so the test decides when the failure arrives.
        val repo = object : AutoSuggestRepo() {
            override fun fetchBlankState(callback: com.zomato.commons.network.ResponseCallback<SearchBlankStateAPIResponse>) { pending = callback }
        }
        val vm = AutoSuggestViewModel(repo)
        vm.fetchBlankState()
        // The shimmer is on while the request is pending.
        assertEquals(true, vm.updateShimmerStatusLD.value)
        pending!!.onFailure(RuntimeException())
        assertEquals(false, vm.updateShimmerStatusLD.value)
        // The failure both turns the shimmer off and publishes an ERROR resource.
        assertEquals(Resource.Status.ERROR, vm._blankStateNetworkDataProvider.value!!.status)
    }
}
