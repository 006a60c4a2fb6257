/*
 * Exercises the menu's floating section button inside a MenuFragment hosted on the home activity.
 * It covers opening and closing the section list, picking a section, keeping a tab rail in step
 * with the highlighted section, and the sticky header drawn over the list. Each test gets a new
 * fragment and button from menu() and drives the button through setList, setTabSnippetType5Data
 * and clicks. It then reads state the fragment holds, such as the selected section and whether the
 * list is open. Views are measured and laid out by hand before the test reads list children.
 */
package com.library.zomato.ordering.fab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuFabV2Test {

    private fun menu(): Pair<MenuFragment, MenuFabV2> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = MenuFragment()
        // commitNow attaches the fragment synchronously, so its views, including the button looked
        // up next, exist when it returns.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        return menu to menu.findMenuFabV2()!!
    }

    /**
     * Lays the button out at full-screen size and drains the looper, so the section list creates
     * its rows.
     */
    private fun settle(fab: View) {
        fab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        fab.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the icon-font code of the button's start drawable, which tells the cross apart from
     * the fork-and-spoon icon.
     */
    private fun icon(fab: MenuFabV2) = (fab.views!!.fabButton.compoundDrawablesRelative[0] as ZTextView.IconFontDrawable).code

    @Test
    fun tappingTheButtonOpensTheSectionsAndARowJumpsToItsSection() {
        val (menu, fab) = menu()
        val views = fab.views!!
        // An empty list hides the section list.
        fab.setList(emptyList())
        assertEquals(View.GONE, views.fabList.visibility)
        val starters = MenuFab.FabListData("a", "Starters")
        val mains = MenuFab.FabListData("b", "Mains")
        fab.setList(listOf(starters, mains))
        // Opening the list swaps the button's icon to a cross and marks the list as open on the
        // fragment.
        views.fabButtonContainer.performClick()
        assertEquals(View.VISIBLE, views.fabListHolder.visibility)
        assertTrue(menu.isFabListVisible)
        assertEquals(fab.context.getString(R.string.icon_font_cross), icon(fab))
        settle(fab)
        // Tapping row 1 selects Mains, highlights only Mains, hides the list and restores the
        // button's text and icon.
        views.fabList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(mains, menu.selectedFabSection)
        assertTrue(mains.isHighlighted && !starters.isHighlighted)
        assertEquals(View.INVISIBLE, views.fabListHolder.visibility)
        assertFalse(menu.isFabListVisible || fab.isClickable)
        assertEquals(fab.context.getString(R.string.browse_order_menu), views.fabButton.text.toString())
        assertEquals(fab.context.getString(R.string.icon_font_fork_spoon), icon(fab))
        // Called with true, it leaves the button GONE.
        fab.setupFabAnimateOnScroll(true)
        assertEquals(View.GONE, views.fabButton.visibility)
    }

    @Test
    fun tabsFollowTheHighlightAndATabTapJumpsOnce() {
        val (menu, fab) = menu()
        val tabs = fab.views!!.tabSnippet as BaseTabSnippetView
        // Null tab data hides the rail.
        fab.setTabSnippetType5Data(null)
        assertEquals(View.GONE, tabs.visibility)
        fun tab(title: String) = BaseTabSnippetItem(clickAction = ActionItemData(actionData = OpenTabActionData(titleData = com.zomato.ui.atomiclib.data.text.TextData(title))))
        // Each tab's title comes from its OpenTabActionData and is shown as a ZTextView child of
        // the rail.
        fab.setTabSnippetType5Data(TabSnippetType5Data(items = listOf(tab("Starters"), tab("Mains"))))
        assertEquals("Mains", (tabs.getChildAt(1) as ZTextView).text.toString())
        fab.setList(listOf(MenuFab.FabListData("a", "Starters"), MenuFab.FabListData("b", "Mains")))
        // Highlighting menu id b selects the rail tab at the same index.
        fab.highlightItem("b")
        assertEquals(1, tabs.selectedTabIndex)
        // A rail tap is tracked as menu_fab_rail with action tap, jumps to the matching section,
        // and updates the header title and the selected tab.
        tabs.getChildAt(0).performClick()
        assertTrue(com.library.zomato.jumbo2.Jumbo.payloadQueue.last().run { eventName == "menu_fab_rail" && payload.contains("\"action\":\"tap\"") })
        assertEquals("a", menu.selectedFabSection?.menuId)
        assertEquals("Starters", menu.currentHeaderTitle)
        assertEquals(0, tabs.selectedTabIndex)
    }

    @Test
    fun theStickyHeaderShowsTheSectionAtTheTopOfTheList() {
        val (_, fab) = menu()
        val views = fab.views!!
        fab.shouldShowOnLoad = true
        // The V2 entry wraps a header section with its own child, and firstItemMenuID points at
        // that child.
        val section = MenuFab.FabListDataV2(MenuFab.FabListData("h", "Combos"), listOf(MenuFab.FabListData("c", "Duo")), firstItemMenuID = "c")
        fab.setList(listOf(section, MenuFab.FabListData("d", "Desserts")))
        views.fabButtonContainer.performClick()
        settle(fab)
        // The sticky header is checked after one draw pass of the list.
        views.fabList.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        val sticky = fab.findViewById<View>(R.id.fabStickyHeaderContainer)
        assertEquals(View.VISIBLE, sticky.visibility)
        assertEquals(View.VISIBLE, fab.findViewById<View>(R.id.fab_sticky_shadow).visibility)
        // Moves the clock forward one second so the header's fade ends at full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1f, sticky.alpha, 0f)
        val header = fab.findViewById<android.view.ViewGroup>(R.id.sticky_fab_header_view).getChildAt(0) as ZTextView
        // The header shows the wrapping section's title, not its child's.
        assertEquals("Combos", header.text.toString())
        (views.fabList.adapter as RecyclerView.Adapter<*>).let { assertEquals(2, it.itemCount) }
    }
}
