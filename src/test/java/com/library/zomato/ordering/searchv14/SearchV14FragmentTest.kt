/*
 * Runs the search page end to end on Robolectric against a MockWebServer that answers each
 * endpoint with fixed JSON. The home screen loads first. A tap on its search bar opens
 * FragmentHostActivity with SearchV14Fragment. From there the test works through tab taps, the
 * search screen, typed suggestions, the filter sheet and header icons. Each step waits on
 * `idleUntil` or idles the main looper before asserting, and the recorded request paths show which
 * calls each action made. A second test checks that the generated view binding names the first
 * missing required view.
 */
package com.library.zomato.ordering.searchv14

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchV14FragmentTest {

    /**
     * Polls for up to 10 seconds, sleeping 20 ms and then draining the main looper, so that
     * answers from background network threads can post their results. The final assert makes a
     * timeout fail the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun homeSearchBarOpensTheSearchPageWhoseTabsAndFiltersReachItsViewModel() {
        val server = MockWebServer()
        val empty = """{"type":"empty_snippet","snippetData":{}}"""
        // The home the search bar sits on loads too; the search screen's suggestions ask for the blank state.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // The route is chosen by path without its query string, so the same answer serves
            // every parameter set. Any unknown path gets `{}`.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                MockResponse().setBody(
                    when (request.path!!.substringBefore('?')) {
                        "/home" -> """{"search_snippet_header":{"search_bar":{"trailingIconData":{"text":"Filters","clickAction":{"type":"filter",""" +
                            """"data":{"filterButtonState":{"modalKey":"price"}}}}}}}"""
                        "/search/blank_state" -> """{"results":[{"type":"empty_snippet","snippetData":{}}]}"""
                        "/search/tabs" -> """{"items":[{"id":"all"}]}"""
                        "/search" -> """{"header":{"right_icons":[{"code":"e900"}]},"results":[{"type":"tab_snippet_type_5","snippetData":{"tabId":1,"items":[{"id":"a","clickAction":{"type":"open_tab"},""" +
                            """"snippets":[$empty,$empty]},{"id":"d","clickAction":{"type":"open_tab","data":{"titleData":{"text":"Dining"}}}}]}},$empty]}"""
                        "/search/auto_suggest" -> """{"results":[{"title":"Pizza","click_action":{"type":"deeplink","data":"app://s/1"}},""" +
                            """{"button":{"text":"All","clickAction":{"type":"deeplink","data":"app://s/all"}}}]}"""
                        "/search/filters" -> """{"filter_containers":[{"title":{"text":"Price"},"items":[""" +
                            listOf(1, 2, 3, 4).joinToString(",") { """{"key":"$it","isApplied":${it == 2 || it == 3},"textData":{"text":"Rs $it"}}""" } + "]}]}"
                        else -> "{}"
                    }
                )
        }
        server.start()
        // Retrofit is pointed at the mock server before the home activity is built, so the home's
        // first load already reaches it.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home's search header hands its search bar to the page.
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
        // The search bar exists only once the home's search header has loaded.
        idleUntil { tabs.searchSnippetHeaderLD.value != null }
        tabs.searchBar!!.performClick()
        // The search bar's click started an activity; that intent builds the host that holds the
        // search page.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.findFragmentByTag(SearchV14Fragment::class.java.name) as SearchV14Fragment
        val binding = page.binding!!
        assertSame(page.requireView(), binding.root)
        assertTrue(page.childFragmentManager.findFragmentByTag(SearchV14Fragment.HOME_LIST_TAG) is HomeListFragment)
        // The billboard sits flush under the header.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, binding.billBoardContainer.paddingTop)

        // The answer brings its tab row and the list's rows; a tab's own snippets replace the rows after it.
        idleUntil { binding.stickyTabType5View.childCount == 2 }
        assertEquals("e900", page.locationSnippet!!.rightActionIconFontView.text.toString())
        val list = page.resultsList()!!.getAdapter()
        // Two rows: the tab snippet and the empty snippet that follows it.
        assertEquals(2, list.itemCount)
        binding.stickyTabType5View.getChildAt(0).performClick()
        // Tab "a" brings two snippets, which replace the one row after the tab: 1 tab row plus 2
        // gives 3.
        idleUntil { list.itemCount == 3 }
        // A first tap on tab 2 hints its title and opens the search screen with its tabs and blank state.
        binding.stickyTabType5View.getChildAt(1).performClick()
        idleUntil { page.childFragmentManager.findFragmentByTag("search_screen") != null }
        assertEquals("Dining", binding.searchBar.editText.hint.toString())
        // The tab id "1" comes from the tab snippet's `tabId` in the `/search` answer.
        assertEquals("1", page.getSearchViewModel().searchResultRepo.currentTabId())
        val screen = page.childFragmentManager.findFragmentByTag("search_screen") as AutoSuggestionTabsFragment
        val suggestions = screen.childFragmentManager.findFragmentByTag(AutoSuggestionTabsFragment.SUGGESTIONS_TAG) as AutoSuggestionV14Fragment
        idleUntil { suggestions.adapter.itemCount == 1 }
        assertEquals(View.GONE, suggestions.loader!!.visibility)
        idleUntil { screen.contentContainer!!.visibility == View.VISIBLE }
        // Drains every recorded request, stopping once none arrives within a second.
        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.path }.toList()
        // The tap on "d" sent its item id and the current tab id to `/search`.
        assertTrue(paths.containsAll(listOf("/search?lang=en&app_version=5.1.7", "/search?id=d&tab_id=1&lang=en&app_version=5.1.7", "/search/blank_state?lang=en&app_version=5.1.7", "/search/tabs?lang=en&app_version=5.1.7")))

        // Typed text loads suggestions: a row's tap and a button's tap open their links.
        suggestions.searchField!!.setText("piz")
        // Two suggestions: the "Pizza" row and the "All" button.
        idleUntil { suggestions.adapter.itemCount == 2 }
        // The rows are measured and laid out by hand so that their child views exist to be
        // clicked.
        val rows = (suggestions.searchField!!.parent as android.view.ViewGroup).getChildAt(1).apply { measure(0, 0); layout(0, 0, 500, 500) } as android.view.ViewGroup
        rows.getChildAt(0).performClick()
        assertEquals("app://s/1", shadowOf(host).nextStartedActivity.dataString)
        rows.getChildAt(1).performClick()
        assertEquals("app://s/all", shadowOf(host).nextStartedActivity.dataString)

        // The bar's filter icon opens the filter sheet; its range filter spans the applied items; "clear all" reloads the results.
        page.getSearchViewModel().appliedLocalTabFilters["veg"] = true
        binding.searchBar.trailingIconView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag(SearchV14Fragment.FILTER_TAG) as FilterV14Fragment
        // The model id "price" is the `modalKey` from the home's filter click action.
        assertEquals("price", sheet.modelId)
        // The sheet loads its groups; a tapped group opens as its range filter.
        idleUntil { sheet.adapter.itemCount == 1 }
        (sheet.recyclerView as android.view.ViewGroup).apply { measure(0, 0); layout(0, 0, 500, 500) }.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The range matches the two applied items, keys 2 and 3 of the four.
        assertEquals(2 to 3, sheet.startIndex to sheet.endIndex)
        assertEquals(View.VISIBLE, sheet.bottomContainer!!.visibility)
        val gold = page.childFragmentManager.fragments.filterIsInstance<GoldToggleFragment>().single()
        gold.toggleSwitch.isChecked = true
        sheet.clearAllButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // `in` consumes recorded requests until the reload path appears; this reload sends only
        // the tab id.
        assertTrue("/search?tab_id=1&lang=en&app_version=5.1.7" in generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.path })
        // Clear all also switches the gold toggle back off.
        assertEquals(false, gold.toggleSwitch.isChecked)
        // A tap in the search field opens the search screen once more.
        fun screens() = page.childFragmentManager.fragments.count { it.tag == "search_screen" }
        val before = screens()
        binding.searchBar.editText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, screens())
        // The bar's search icon, with no action on the header's first icon, opens the auto-suggestion screen.
        binding.searchBar.searchIconView.performClick()
        // With no action on the header's first icon, the search icon starts
        // AutoSuggestionV14Activity.
        assertEquals(AutoSuggestionV14Activity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // A header whose first icon carries an action: the right action icon carries it out.
        page.getSearchViewModel().headerDataLD.value = com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData(rightIcons =
            listOf(com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData.HeaderIcon("e901", com.zomato.ui.atomiclib.data.action.ActionItemData("deeplink", "zomato://gold"))))
        page.locationSnippet!!.rightActionIconFontView.performClick()
        assertEquals("zomato://gold", shadowOf(host).nextStartedActivity.dataString)
        // The server is shut down only at the end; an earlier failed assertion leaves it running.
        server.shutdown()
    }

    @Test
    fun bindNamesTheFirstMissingViewAndAttachesOnRequest() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val parent = FrameLayout(home)
        // Inflating with `attachToParent` true adds the root to `parent`.
        val binding = FragmentSearchVFourteenBinding.inflate(LayoutInflater.from(home), parent, true)
        assertSame(parent, binding.root.parent)
        binding.stickHeaderItemContainer.removeView(binding.stickyTabType3View)
        // With a required view removed, binding to the same root must fail and name that view's
        // id.
        val error = runCatching { FragmentSearchVFourteenBinding.bind(binding.root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.application.zomato:id/stickyTabType3View", error?.message)
    }
}
