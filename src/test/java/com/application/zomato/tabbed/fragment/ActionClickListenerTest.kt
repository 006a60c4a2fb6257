/*
 * Robolectric tests for click paths that resolve ActionItemData: the search header toggle in
 * TabsFragment, ActionClickListener on bottom sheets, and the top-right button of a crystal card.
 * The results are checked through the tooltip controller, started intents read from the activity
 * shadow, and a recording AtomicLibProvider. That provider counts trackClick calls to show which
 * clicks are tracked.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.SearchHeaderData
import com.application.zomato.tabbed.home.HomeActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    /**
     * Wraps a URL in a "deeplink" ActionItemData carrying DeeplinkActionData, the form
     * ActionClickListener and the card button are given here.
     */
    private fun deeplink(url: String) = ActionItemData("deeplink", DeeplinkActionData(url))

    @Test
    fun tabsToggleShowsTooltipsOrResolvesItsAction() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // HomeActivity's setup is expected to leave exactly one fragment, the TabsFragment;
        // single() throws otherwise.
        val fragment = activity.supportFragmentManager.fragments.single() as TabsFragment
        fragment.setSearchHeader(SearchHeaderData(toggleAction = ActionItemData("tooltip", TooltipActionData("Veg only"))))
        fragment.toggleSwitch!!.performClick()
        // A "tooltip" action with TooltipActionData does not create a tooltip controller.
        assertNull(fragment.tooltipController)
        fragment.setSearchHeader(SearchHeaderData(toggleAction = ActionItemData("show_generic_tooltip", ZTooltipDataContainer("Veg mode on"))))
        fragment.toggleSwitch!!.performClick()
        // A "show_generic_tooltip" action with a ZTooltipDataContainer creates a controller that
        // is showing.
        assertTrue(fragment.tooltipController!!.isShowing())
        fragment.setSearchHeader(SearchHeaderData(toggleAction = ActionItemData("deeplink", "zomato://veg")))
        fragment.toggleSwitch!!.performClick()
        // A plain deeplink toggle action starts an activity with the action's URL as its data.
        assertEquals("zomato://veg", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun sheetAndCardButtonsRunTheirActions() {
        val tracked = ArrayList<BaseTrackingData?>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked.add(trackingData) }
            }
            override fun logException(e: Throwable) {}
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val started = shadowOf(activity)
        val generic = GenericBottomSheet().also { it.showNow(activity.supportFragmentManager, "g") }
        val button = ButtonData("Go", secondaryClickActions = listOf(deeplink("zomato://b")))
        // The button's secondaryClickActions run alongside the primary deeplink, so this one click
        // starts two activities.
        ActionClickListener(1, deeplink("zomato://a"), generic, button).onClick(View(activity))
        // The latest start comes first: the secondary action ran after the primary one.
        assertEquals("zomato://b", started.nextStartedActivity.dataString)
        assertEquals("zomato://a", started.nextStartedActivity.dataString)

        val cart = CartActionBottomSheet().also { it.showNow(activity.supportFragmentManager, "c") }
        // The overload taking the sheet before the action starts the cart deeplink.
        ActionClickListener(null, cart, deeplink("zomato://cart")).onClick(View(activity))
        assertEquals("zomato://cart", started.nextStartedActivity.dataString)
        // Across both ActionClickListener clicks, trackClick was called only once.
        assertEquals(1, tracked.size)

        val clicked = ArrayList<ActionItemData?>()
        val card = CrystalSnippetViewType6(activity, interaction = object : CrystalSnippetViewType6.Interaction {
            override fun onTopRightButtonClick(action: ActionItemData?, data: CrystalSnippetDataType6) { clicked.add(action) }
        })
        // The card's button sets isTrackingDisabled, so its tap must not add to `tracked`.
        card.setData(CrystalSnippetDataType6(ButtonData("Help", deeplink("zomato://help"), isTrackingDisabled = true)))
        card.topRightButton.performClick()
        // The interaction receives the button's own action, whose DeeplinkActionData still holds
        // the URL.
        assertEquals("zomato://help", (clicked.single()!!.actionData as DeeplinkActionData).url)
        // The count stays at 1, confirming the tracking-disabled button recorded nothing.
        assertEquals(1, tracked.size)
    }
}
