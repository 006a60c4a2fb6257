/*
 * Robolectric tests that drive taps through rating items, adapter rows built by the UI kit
 * renderers, and buttons and icons on several screens. They then check the listener calls,
 * selection and checkbox state, started deeplinks and dismissals that follow. Each test sets up
 * its own views from the application context or a fresh activity, and listeners collect what they
 * receive into lists that are compared in tap order at the end.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem2Interaction
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardActionItemInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RefundClickDispatcherTest {
    /**
     * The application context is enough for building views directly without an activity.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ratingTapKeepsOneChoiceSelectedAndTellsTheListener() {
        val rateView = FeedbackRateView(context)
        // Item 0 starts selected; the tap on item 1 must move the selection, leaving exactly one
        // item selected.
        val items = listOf(FeedbackRatingViewData(selected = true), FeedbackRatingViewData())
        rateView.ratingItems = items
        // One child view per item, so the child index matches the item index in the dispatcher
        // calls.
        items.forEach { rateView.addView(ImageView(context)) }
        val heard = ArrayList<FeedbackRatingViewData>()
        rateView.ratingListener = FeedbackRateView.RatingListener { heard += it }

        // Tapping item 1 clears item 0, selects item 1 and reports item 1 once to the rating
        // listener.
        RefundClickDispatcher(7, rateView, items[1]).onClick(rateView.getChildAt(1))
        assertEquals(listOf(false, true), items.map { it.selected })
        assertEquals(listOf(items[1]), heard)

        // While clicks are off nothing changes.
        rateView.clickEnabled = false
        RefundClickDispatcher(7, rateView, items[0]).onClick(rateView.getChildAt(0))
        assertEquals(listOf(false, true), items.map { it.selected })
    }

    @Test
    fun snippetRowsHandTheirTapsToTheirListeners() {
        val heard = ArrayList<Any?>()
        // One object implements every interaction the renderers may call, so each row's tap lands
        // in heard whatever its type.
        val listener = object : CrystalSnippetType1.Interaction, CircularViewSwitcherViewImpl.Interaction, ZCheckBoxType3Snippet.Interaction,
            ActionItem2Interaction, ResCardInteraction, ResCardActionItemInteraction {
            override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?) { heard += data?.clickAction?.actionType }
            override fun fireAction(action: ActionItemData?, extra: Any?) { heard += action?.actionType }
            override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) { heard += actionItemData?.actionType }
            override fun onSubtitleIconClicked(actionItemData: ActionItemData) {}
            override fun onActionItem2Clicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
            override fun onActionItem1Clicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
            override fun onRestaurantClick(resCardData: Any?, position: Int?, action: ActionItemData?) { heard += action?.actionType }
        }
        // The home tabs' list shows these rows; each row's tap reaches the list's listener.
        val adapter = UniversalAdapter(UiKitRenderers.get(listener))
        // Each call replaces the adapter's data with a single row, creates a holder for that row's
        // view type under a throwaway parent, binds it at position 0 and taps it; the returned
        // item view lets callers inspect the row.
        fun tap(data: UniversalRvData): View {
            adapter.setData(listOf(data))
            val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
            adapter.bindViewHolder(holder, 0)
            holder.itemView.performClick()
            return holder.itemView
        }
        tap(CrystalSnippetDataType1(clickAction = ActionItemData("order")))
        // The switcher row's tap comes from its bottom container's action, "offer".
        tap(CircularViewSwitcherViewImpl.Data(listOf(ResBottomContainer("Offer", ActionItemData("offer")))))
        tap(ZCheckBoxType3Snippet.ZCheckBoxType3Data(clickAction = ActionItemData("check")))
        // A row whose box carries the action only toggles the box.
        val box = tap(ZCheckBoxType3Snippet.ZCheckBoxType3Data(checkBoxData = ZCheckBoxType3Snippet.CheckBoxData(ActionItemData("toggle"))))
        // The item view is the snippet itself, so its checkbox state can be read directly.
        assertTrue((box as ZCheckBoxType3Snippet).checkBox.isChecked)

        // A restaurant card opens its restaurant, then stops its carousel; its action items carry out theirs.
        val data = ZV2ResCardData3(ZV2ResCardData3.CarouselData(), ActionItemData("res"), ButtonData("Call", ActionItemData("call")), ButtonData("Share", ActionItemData("share")))
        val card = tap(data) as ZV2ResCardCarouselType3
        // After the tap, both the carousel's auto scroll and the card's scrolling must be off.
        assertFalse(data.carouselData!!.getShouldAutoScroll() || data.isScrollingEnabled())
        card.actionItem1.performClick()
        card.actionItem2.performClick()
        // The order matches the taps; "toggle" is absent because the box row reports nothing to
        // the listener.
        assertEquals(listOf("order", "offer", "check", "res", "call", "share"), heard)
    }

    @Test
    fun screensRunTheirButtonsAndIcons() {
        // The search screen's close icon closes it.
        val search = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java).setup().get()
        // The close icon is the last child of the tabs fragment's root view.
        val tabs = search.supportFragmentManager.findFragmentByTag(AutoSuggestionV14Activity.TABS_TAG)!!.requireView() as ViewGroup
        tabs.getChildAt(tabs.childCount - 1).performClick()
        assertTrue(search.isFinishing)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Always sets arguments and commits at once, without draining the main looper.
        fun <T : Fragment> show(fragment: T, key: String, value: java.io.Serializable): T {
            fragment.arguments = Bundle().apply { putSerializable(key, value) }
            home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }
        // Here the url is wrapped in DeeplinkActionData, and opened reads it back from the next
        // activity started on home.
        fun link(url: String) = ActionItemData("deeplink", DeeplinkActionData(url))
        fun opened() = shadowOf(home).nextStartedActivity?.dataString

        // The chat sheet's bottom button hands its action on and closes the sheet.
        val picked = ArrayList<ActionItemData?>()
        // Arguments and interaction are set before show, so the sheet has both when it builds its
        // view.
        val sheet = ActionInputBottomSheetFragmentType1().apply {
            arguments = Bundle().apply { putSerializable(ActionInputBottomSheetFragmentType1.ARG_BOTTOM_BUTTON, ButtonData("Done", ActionItemData("done"))) }
            interaction = object : ActionInputBottomSheetFragmentType1.Interaction {
                override fun onActionInputResult(result: Any?) {}
                override fun onButtonClicked(clickAction: ActionItemData?) { picked += clickAction }
            }
        }
        sheet.show(home.supportFragmentManager, null)
        // Run the pending show so the sheet's view exists before its first child, the bottom
        // button, is tapped.
        home.supportFragmentManager.executePendingTransactions()
        (sheet.requireView() as ViewGroup).getChildAt(0).performClick()
        // Run the dismissal the tap queued, so isAdded is false when checked.
        home.supportFragmentManager.executePendingTransactions()
        assertEquals("done", picked.single()?.actionType)
        assertFalse(sheet.isAdded)

        // The map's second floating button and the game's button open their links.
        show(DiningMapsFragment(), "secondary_floating_image", ImageData(clickAction = link("app://map"))).secondaryFloatingButton!!.performClick()
        assertEquals("app://map", opened())
        val game = show(HCGamePlayFragment(), "game_button", GameButtonDataType1("Bat", link("app://bat"))).requireView() as ViewGroup
        // The game's button is the last child of its root view.
        game.getChildAt(game.childCount - 1).performClick()
        assertEquals("app://bat", opened())
    }
}
