/*
 * Drives two click paths under Robolectric. The first puts a header container whose bottom
 * container holds a deeplink action into DrawerFragment's view model, taps the bottom strip and
 * expects the activity to start an intent carrying that deeplink as its data. The second checks
 * that the customisation group view holder routes taps by its enabled flag. It then shows a
 * CartFragment dialog, taps a filter toggle, and expects the applied item to change and the
 * toggle's click action to be published.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupTemplate1ViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFragmentTest
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData.FilterRadioSnippetData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData.Item
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerClickHandlerTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun drawerBottomStripOpensItsDeeplink() {
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val action = ActionItemData("deeplink", "https://example.org/gold")
        fragment.viewModel!!.headerDataLiveData.value = HeaderDataContainer(HeaderData(bottomContainer = BottomContainer(action)))
        fragment.bottomContainerView!!.performClick()
        // Idling the main looper lets the posted click handling and the activity start finish
        // before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://example.org/gold", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun groupTapsAndCartToggleFollowTheirRules() {
        val calls = mutableListOf<String>()
        val holder = MenuCustomisationGroupTemplate1ViewHolder(View(activity), object : MenuCustomisationGroupTemplate1ViewHolder.Interaction {
            override fun onGroupClicked(data: MenuCustomisationGroupTemplate1Data) { calls += "group" }
            override fun onDisabledClicked() { calls += "disabled" }
        })
        // The values false, null and true are bound in turn. Only an explicit false counts as
        // disabled, while null behaves like true, which gives the call list asserted below.
        listOf(false, null, true).forEach {
            holder.bind(MenuCustomisationGroupTemplate1Data(enabled = it))
            holder.itemView.performClick()
        }
        assertEquals(listOf("disabled", "group", "group"), calls)

        // The cart dialog needs its own host activity from CartFragmentTest rather than the plain
        // FragmentActivity used above.
        val cartHost = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get()
        val cart = CartFragment()
        cart.show(cartHost.supportFragmentManager, "cart")
        cartHost.supportFragmentManager.executePendingTransactions()
        val applied = Item("mode", applied = true)
        val next = Item("mode", ActionItemData("noop"))
        val viewModel = cart.viewModel!!
        // The view model's header holds the toggle with its first item already applied, matching
        // the data passed to setFilterToggle below.
        viewModel.cartResHeader.value = CartResHeader(toggleButton = FilterRadioSnippetData("mode", listOf(applied, next)))
        val toggle = View(activity)
        cart.setFilterToggle(toggle, FilterRadioSnippetData("mode", listOf(Item("mode", applied = true), next)))
        toggle.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the tap, the applied flag has moved from the first item to the second. The applied
        // filter under key mode holds only the second item, and its noop action is emitted as a
        // one-shot click event.
        assertEquals(listOf(false, true), viewModel.toggleButtonData.value!!.getItems()!!.map { it.isApplied() })
        assertSame(next, viewModel.appliedFilters.value!!["mode"]!!.getItems()!!.single())
        assertEquals("noop", viewModel.clickActionEvent.value!!.peekContent().actionType)
    }
}
