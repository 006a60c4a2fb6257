/*
 * Taps buttons, chips and rows in sheets, screens and snippets, records what reaches each listener
 * in the shared seen list and asserts on that list at the end. JUnit builds a new instance per
 * test, so home and seen start fresh each time. Tests that check click tracking first call
 * provide(), which swaps AtomicLibInit's provider for one that adds each tracked click to seen;
 * tearDown clears it afterwards. show() attaches a fragment to home synchronously so its views
 * exist on return, and started screens are read from home's shadow.
 */
package com.application.zomato.login

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchV14BarData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.views.ChatQuestionsAndTagsView
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultiClickListenerTest {
    private val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val seen = ArrayList<Any?>()

    @After
    fun tearDown() {
        // The provider is global, so leaving the tracker in place would add other tests' clicks to
        // a stale list.
        AtomicLibInit.provider = null
    }

    private fun <T : Fragment> show(fragment: T, args: Bundle? = null): T {
        // Arguments are set before the add so the fragment already has them when it creates its
        // views.
        fragment.arguments = args
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A tracker behind the app's UI library provider, which ZomatoApp sets at start. */
    private fun provide() {
        AtomicLibInit.provider = object : com.zomato.ui.atomiclib.init.providers.AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                // Each click is stored as its event type paired with the tracking rows, or with
                // null when there is no tracking data.
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    seen.add(eventType to trackingData?.trackingDataList)
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @Test
    fun moreLoginOptionIsHandedOnOrSaidToBeDisabled() {
        val listener = object : MoreLoginBottomSheet.Listener {
            override fun onLoginOptionSelected(option: LoginOptionButtonV2) { seen.add(option.type) }
        }
        // A disabled "phone" option comes first and an enabled "google" option second, in the
        // sheet's row order.
        val sheet = MoreLoginBottomSheet.newInstance(listOf(LoginOptionButtonV2("phone", "Phone", false), LoginOptionButtonV2("google", "Google", true)), listener)
        sheet.show(home.supportFragmentManager, null)
        home.supportFragmentManager.executePendingTransactions()
        val root = sheet.requireView() as LinearLayout
        root.getChildAt(0).performClick()
        assertEquals("The login option you selected is temporarily disabled", ShadowToast.getTextOfLatestToast())
        // A disabled option leaves the sheet showing.
        assertTrue(sheet.isAdded)
        root.getChildAt(1).performClick()
        // Dismissing is a fragment transaction, so it is run before isAdded is checked.
        home.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("google"), seen)
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun qrResultButtonOpensItsDeeplinkFromTheScanner() {
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java).setup().get()
        activity.showResultButton(ButtonData("Open menu", ActionItemData("deeplink", DeeplinkActionData("zomato://table/12"))))
        activity.resultButton!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("zomato://table/12", started.dataString)
        // Besides the deeplink, the started intent is tagged with the scanner as its interaction
        // source.
        assertEquals("qr_capture", started.getStringExtra("key_interaction_source"))
    }

    @Test
    fun orderSummaryIconCopiesItsTextAndIsTracked() {
        provide()
        // The served timeline row's footer has a right icon whose action copies "ORDER-42" to the
        // clipboard, and the row carries no tracking data.
        com.application.zomato.app.serveApi("""{"items":[{"type":"timeline_type_2","snippetData":{"footer":{"footerContainer":{"rightIcon":{"click_action":{"type":"copy_to_clipboard","data":{"text":"ORDER-42"}}}}}}}]}""")
        // The screen is built only after serveApi, so its first request reaches the served body.
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java).setup().get()
        com.application.zomato.app.awaitMain { activity.rvAdapter.itemCount > 0 }
        val list = activity.findViewById<View>(android.R.id.content).let { findRecycler(it)!! }
        // An exact 500 by 500 measure and layout make the list create and bind its first row
        // before that row's child is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)
        (list.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ORDER-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        // A single tap event with null tracking rows is expected, because the served row had none.
        assertEquals(listOf("tap" to null), seen)
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null when there is none in
     * the tree.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun searchBarOpensTheSearchScreenOrHandsItsActionToThePage() {
        val fragment = show(SearchV14Fragment())
        fragment.binding!!.searchBar.performClick()
        // A tap on the bar adds AutoSuggestionTabsFragment to the child fragment manager under
        // "search_screen".
        val screen = fragment.childFragmentManager.findFragmentByTag("search_screen") as AutoSuggestionTabsFragment
        // With no searchBarData the bar opens the search screen without an action argument.
        assertNull(screen.requireArguments().getSerializable("action_item_data"))
        // The screen is removed so that the next lookup by "search_screen" can only find the newly
        // opened one.
        fragment.childFragmentManager.beginTransaction().remove(screen).commitNow()
        val open = ActionItemData("open_search", OpenSearchClickActionData("biryani"))
        fragment.searchBarData = SearchV14BarData(open, null)
        fragment.binding!!.searchBar.performClick()
        val opened = fragment.childFragmentManager.findFragmentByTag("search_screen")!!
        // An "open_search" action is passed on to the opened screen as its action_item_data
        // argument.
        assertEquals(open, opened.requireArguments().getSerializable("action_item_data"))
        fragment.childFragmentManager.beginTransaction().remove(opened).commitNow()
        fragment.searchBarData = SearchV14BarData(ActionItemData("deeplink", DeeplinkActionData("zomato://offers")), null)
        fragment.binding!!.searchBar.performClick()
        // Any other action, here a deeplink, opens no search screen and is run as a started intent
        // instead.
        assertNull(fragment.childFragmentManager.findFragmentByTag("search_screen"))
        assertEquals("zomato://offers", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun storyBottomContainerRunsItsActionAndIsTracked() {
        provide()
        val action = ActionItemData("deeplink", DeeplinkActionData("zomato://gold"))
        // This same tracking list object is later compared with what the tracker saw.
        val rows = listOf(TrackingData())
        val bottom = ZStoriesTopContainer("Join", action)
        // The story data, serialized into the arguments, carries both the bottom container and the
        // story's tracking rows.
        val story = show(ZStoryFragmentType4(), Bundle().apply { putSerializable(ZStoryFragmentType4.ARG_STORY_DATA, ZStoryType4Data(bottomContainer = bottom, trackingDataList = rows)) })
        // The bottom container is the last child of flContainer.
        story.binding!!.flContainer.getChildAt(story.binding!!.flContainer.childCount - 1).performClick()
        // The tap is tracked twice, first with the story's rows and then with null, before the
        // deeplink starts.
        assertEquals(listOf("tap" to rows, "tap" to null), seen)
        assertEquals("zomato://gold", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun chatActionAndRatingTagTapsReachTheChat() {
        val pick = ActionItemData("reply")
        val sheet = ActionInputBottomSheetFragmentType1().apply {
            // A single "Yes" button whose action is the pick that onActionSelected is expected to
            // report.
            arguments = Bundle().apply { putSerializable(ActionInputBottomSheetFragmentType1.ARG_BUTTONS, arrayListOf(ActionableButton("Yes", pick))) }
            interaction = object : ActionInputBottomSheetFragmentType1.Interaction {
                override fun onActionInputResult(result: Any?) {}
                override fun onActionSelected(action: ActionItemData?) { seen.add(action) }
            }
        }
        sheet.show(home.supportFragmentManager, null)
        home.supportFragmentManager.executePendingTransactions()
        (sheet.requireView() as LinearLayout).getChildAt(0).performClick()
        home.supportFragmentManager.executePendingTransactions()
        // Picking an action also dismisses the sheet.
        assertTrue(!sheet.isAdded)
        val tags = ChatQuestionsAndTagsView(home, object : ChatQuestionsAndTagsView.Interaction {
            override fun onRatingTagClicked(questionId: String, tagId: String?) { seen.add(questionId to tagId) }
        })
        // With a null question id the tag tap is not reported, so seen gets nothing here.
        tags.setData(ChatQuestionsAndTagsView.QuestionsAndTagsData(null, listOf(RatingTagsData("late"))))
        tags.getChildAt(0).performClick()
        // With "q1" the tap reports the question id and tag id as a pair.
        tags.setData(ChatQuestionsAndTagsView.QuestionsAndTagsData("q1", listOf(RatingTagsData("cold"))))
        tags.getChildAt(0).performClick()
        assertEquals(listOf(pick, "q1" to "cold"), seen)
    }

    @Test
    fun dropdownChipTapRemovesTheChip() {
        val dropdown = DropdownSnippet(home)
        dropdown.addChip("Veg")
        dropdown.addChip("Jain")
        // Tapping the first chip removes "Veg", so "Jain" moves to index 0.
        dropdown.chipsContainer!!.getChildAt(0).performClick()
        assertEquals("Jain", (dropdown.chipsContainer!!.getChildAt(0) as TextView).text)
        // Removing the last chip hides the whole container.
        dropdown.chipsContainer!!.getChildAt(0).performClick()
        assertEquals(View.GONE, dropdown.chipsContainer!!.visibility)
    }

    @Test
    fun snippetAndScreenTapsReachTheirHandlers() {
        provide()
        val print = PrintSettingsSnippet(home, object : PrintSettingsSnippet.Interaction {
            override fun onSideSettingClicked(choiceType: String?) { seen.add("side") }
            override fun onColorSettingClicked(choiceType: String?) { seen.add(choiceType) }
        })
        val choice = PrintSettingData.SettingData.RightSectionData.ChoiceData("bw", "B/W")
        // One "color" setting with one choice whose id is "bw"; tapping it reaches
        // onColorSettingClicked with that id, not the side handler.
        print.setData(PrintSettingData(listOf(PrintSettingData.SettingData(PrintSettingData.SettingData.RightSectionData(listOf(choice)), "color"))))
        print.getChildAt(0).performClick()
        val promo = CartPromoAppliedViewHolder(TextView(home), object : CartPromoAppliedViewHolder.Interaction {
            override fun onPromoAppliedClicked(popupObject: Any?, state: String?) { seen.add(state) }
        })
        // Only the state, "applied", is recorded; this listener ignores the popup object.
        promo.bind(CartPromoAppliedData("SAVE50", null, "applied"))
        promo.itemView.performClick()
        val cart = show(CartFragment())
        // The tapped view is the one that addWidget returns.
        cart.addWidget(FrameLayout(home), BType115Meta(ActionItemData("deeplink", DeeplinkActionData("zomato://cart")))).performClick()
        assertEquals("zomato://cart", shadowOf(home).nextStartedActivity.dataString)
        val hc = show(HCGamePlayFragment(), Bundle().apply {
            putSerializable("tooltip", TooltipDataType3(ImageData(clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://hc1"))),
                ImageData(clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://hc")))))
        })
        // The tooltip's two images carry different links, so each tap shows which ImageData it
        // used: tooltipBottomImage2 opens the second, and the root's child at index 1 opens the
        // first.
        hc.tooltipBottomImage2!!.performClick()
        assertEquals("zomato://hc", shadowOf(home).nextStartedActivity.dataString)
        (hc.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        assertEquals("zomato://hc1", shadowOf(home).nextStartedActivity.dataString)
        val rows = listOf(TrackingData())
        val box = ZCheckBoxType3Snippet(home, interaction = object : ZCheckBoxType3Snippet.Interaction {
            override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
            override fun onSubtitleIconClicked(actionItemData: ActionItemData) {}
            override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) { seen.add(actionItemData?.actionType) }
        })
        // The checkbox snippet has tracking rows and a bottom button whose action type is "apply".
        box.setData(ZCheckBoxType3Snippet.ZCheckBoxType3Data(trackingDataList = rows, bottomButton = ButtonData("Apply", ActionItemData("apply"))))
        box.bottomButton.performClick()
        // The tracker is active from the start of the test, yet only the checkbox tap shows up as
        // a tracked event, and it is recorded before its callback.
        assertEquals(listOf("bw", "applied", "tap" to rows, "apply"), seen)
    }
}
