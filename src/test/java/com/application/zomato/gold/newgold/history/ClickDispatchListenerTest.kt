/*
 * Robolectric tests that open pages and sheets, tap a view and check the result: the page
 * finishes, an activity starts, an indicator rotates, or an action or callback is produced. Most
 * pages come from openLink. The private first helper lays out a RecyclerView so it has children
 * and returns its first one, and tap clicks the first child of an activity's content view.
 */
package com.application.zomato.gold.newgold.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.openLink
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.rv.data.MenuCartItemRowData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    @Test
    fun stationAndMoneyPagesBackButtonsLeaveThem() {
        // Each page is hosted alone through an intent, and the last child of its root view is
        // clicked, which must finish the host.
        for (page in listOf(com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment::class.java, com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment::class.java)) {
            val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
                com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), page)).setup().get()
            val root = host.supportFragmentManager.fragments.single().requireView() as android.view.ViewGroup
            root.getChildAt(root.childCount - 1).performClick()
            assertTrue(host.isFinishing)
        }
    }

    @Test
    fun clearCartButtonTellsTheInteractionThenClosesWithoutTrackingTheDismiss() {
        val host = openLink<FragmentActivity>("zomato://clear_cart")
        shadowOf(Looper.getMainLooper()).idle()
        val heard = ArrayList<ActionItemData?>()
        val sheet = (host.supportFragmentManager.fragments.single() as ClearCartBottomSheet).apply {
            // Sheet data and interaction are set after the sheet opens, before the tap.
            sheetData = ClearCartBottomSheet.SheetData(ButtonData("Clear", ActionItemData("clear_cart")))
            interaction = object : ClearCartBottomSheet.Interaction {
                override fun onButtonClicked(clickAction: ActionItemData?) { heard += clickAction }
            }
        }
        sheet.requireView().performClick()
        // Closing runs through the looper, so idling comes before the isAdded check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("clear_cart", heard.single()?.actionType)
        assertFalse(sheet.shouldTrackDismiss)
        assertFalse(sheet.isAdded)
    }

    /**
     * An unspecified measure and a 99 by 999 layout make the list bind its first rows before the
     * first child is read.
     */
    private fun first(list: RecyclerView): View = list.run { measure(0, 0); layout(0, 0, 99, 999); getChildAt(0) }
    private fun tap(page: Activity) = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()

    @Test
    fun linkedPagesActOnTheirTaps() {
        val sheet = openLink<Activity>("zomato://bottom_sheet_helper")
        tap(sheet)
        assertTrue(sheet.isFinishing)
        val referral = openLink<Activity>("zomato://referral?promo_code=EAT50")
        tap(referral)
        // The started intent carries another intent under EXTRA_INTENT, whose text extra must be
        // the promo code.
        assertEquals("EAT50", shadowOf(referral).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val tabs = (openLink<FragmentActivity>("zomato://dine_table_review").supportFragmentManager.fragments.single() as DineTableReviewFragment).pagerAdapter!!
        // One tab is set, and the looper is idled so the pager creates that tab's fragment before
        // its list is read.
        tabs.run { tabDataList = listOf("Bill"); notifyDataSetChanged() }
        shadowOf(Looper.getMainLooper()).idle()
        val rv = tabs.fragmentMap[0]!!.rv!!
        (rv.adapter as UniversalAdapter).setData(listOf(SubOrderHeaderSnippet.SubOrderHeaderData()))
        (first(rv) as SubOrderHeaderSnippet).run { performClick(); assertEquals(180f, expandedIndicator.rotation) }

        val menu = openLink<ResMenuCartActivity>("zomato://restaurant").getMenuFragment()!!
        menu.viewModel.rvItemsLiveData.value = arrayListOf(MenuCartItemRowData())
        first(menu.getRecyclerView()).performClick()
        // peekContent reads the event without consuming it.
        assertEquals("open_cart_item", menu.viewModel.actionEvent.value!!.peekContent().actionType)

        val location = openLink<LocationSearchActivity>("zomato://add_address")
        location.showSaveAddress(location.model.config)
        // The save address fragment is added through the looper before it is found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val form = location.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment
        form.locationsLD.value = listOf(LocationSnippetInputType2Snippet.Data(ButtonData("Map", ActionItemData("deeplink", "zomato://map"))))
        (first(((form.binding.scrollContainer as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView) as LocationSnippetInputType2Snippet).rightButton.performClick()
        assertEquals("zomato://map", shadowOf(location).nextStartedActivity.dataString)
    }
}
