/*
 * Drives the dining search page end to end in Robolectric. A served API response supplies the
 * header, toggle, results and filter options, and a deeplink supplies the search bar's right
 * action and the footer text. The single test checks the rendered rows, the request path, the
 * toggle and header, the right-icon and footer clicks, and the filter sheet's toggle and clear-all
 * rows. It then checks that removing the fragment saves its list state in the cached-result repo.
 * Views are reached by child position in the page root and in the filter container, so these
 * indices follow the layout's order.
 */
package com.zomato.dining.search.view

import android.os.Looper
import android.view.ViewGroup
import com.application.zomato.app.FragmentHostActivity
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.ui.atomiclib.atom.ZSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiningSearchV14FragmentTest {

    @Test
    fun searchPageShowsItsToggleRightActionFooterAndFilters() {
        // The page loads its banner header, gold toggle and results.
        val server = com.application.zomato.app.serveApi("""{"header":{"type":"snippet_item_list_response","snippetData":{"items":[{"type":"v2_image_text_snippet_type_53","snippetData":{}}]}},""" +
            """"toggle":{"click_action":{"type":"deeplink","data":"x"}},"results":[{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Kebab House"}}},{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Dosa Corner"}}}],"filter_options":[{"isSelected":true}]}""")
        // The deeplink's search_bar_right and footer_title query parameters are the values that
        // the right-icon click and the footer click are later expected to carry.
        val intent = com.application.zomato.app.AppDeepLinks.intent(RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://dining_search?search_bar_right=app://gold_cart&footer_title=biryani"))!!
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val page = host.supportFragmentManager.fragments.single() as DiningSearchV14Fragment
        // Waits until both served results are in the adapter before reading views or the recorded
        // request.
        com.application.zomato.app.awaitMain { page.getAdapter().itemCount == 2 }
        com.application.zomato.app.assertShows(page.requireView(), "Kebab House", "Dosa Corner")
        assertTrue(server.takeRequest().path!!.startsWith("/dining/search?"))
        assertEquals("x", page.currentToggleData!!.clickAction!!.actionData)
        assertEquals(android.view.View.VISIBLE, page.headerContainer!!.visibility)
        page.searchBar!!.rightImageView!!.performClick()
        assertEquals("app://gold_cart", (page.getSearchViewModel().actionItemLD.value!!.actionData as com.zomato.ui.lib.data.action.DeeplinkActionData).url)
        val root = page.requireView() as ViewGroup
        // The root's last child acts as the footer. Clicking it opens search with the footer_title
        // text.
        root.getChildAt(root.childCount - 1).performClick()
        assertEquals("biryani", page.openSearchLD.value!!.searchText)

        // The filters sheet: a toggle row flips its switch; clear-all unselects the served selected option.
        root.getChildAt(4).performClick()
        // Runs queued main-looper work so that the filter sheet opened by clicking child 4 is
        // attached before it is looked up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle()
        val filters = page.childFragmentManager.findFragmentByTag(DiningFilterFragment::class.java.name) as DiningFilterFragment
        val container = filters.filterContainer!!
        // Child 3 of the filter container is the toggle row, and the row's first child is its
        // switch. Turning it on raises the applied-filter count to 1.
        val toggleRow = container.getChildAt(3) as ViewGroup
        toggleRow.performClick()
        assertTrue((toggleRow.getChildAt(0) as ZSwitch).isChecked)
        assertEquals(1, page.appliedFiltersCountLD.value)
        // The container's last child is clear-all. It takes the count back to 0 and unselects the
        // option that the response served as selected.
        container.getChildAt(container.childCount - 1).performClick()
        assertEquals(0 to false, page.appliedFiltersCountLD.value to page.page!!.filterOptions!![0].isSelected)

        // Leaving the page keeps its list's scroll state with its tab's cached results.
        page.cachedResultRepo.getTabValues()["0"] = "rating"
        // Tab "0" is given a value and selected so that the repo has a current tab to save the
        // list state under when the fragment goes.
        page.cachedResultRepo.updateTabState(com.zomato.android.zcommons.baseClasses.RequestType.NORMAL, "rating", "0")
        // commitNow removes the fragment synchronously, so its teardown has run before the saved
        // state is checked.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertNotNull(page.cachedResultRepo.getSavedState())
    }
}
