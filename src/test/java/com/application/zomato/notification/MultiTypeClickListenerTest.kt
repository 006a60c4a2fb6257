/*
 * Drives many click paths under Robolectric: a settings page loaded from a local server, button
 * and link handlers in several fragments and activities, sign-in-gated taps, and a long run of
 * snippet views whose taps reach their listeners. trackTaps installs a global AtomicLibProvider
 * whose dispatcher records every tracked click into tracked. tearDown resets that provider and the
 * stored access token after each test, because both outlive a test instance. The sign-in gates
 * depend on whether access_token is set in BasePreferencesManager. Fragments are shown in a fresh
 * FragmentActivity through show(), committed synchronously.
 */
package com.application.zomato.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripView
import com.library.zomato.ordering.menucart.rv.viewholders.RestaurantCardViewHolder
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.address.ui.viewholder.AddressViewModel
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.snippets.ButtonSnippet
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiTypeClickListenerTest {

    /**
     * Tracking data passed to trackClick, in call order, with nulls kept.
     */
    private val tracked = ArrayList<BaseTrackingData?>()

    /**
     * Replaces the global provider; only trackClick records anything, and logException drops
     * errors.
     */
    private fun trackTaps() {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked.add(trackingData) }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // Both are global, so leaving them set would change the next test's sign-in state and
        // tracking.
        AtomicLibInit.provider = null
        BasePreferencesManager.putString("access_token", null)
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The default argument builds a new activity on every call that passes none.
     */
    private fun <T : Fragment> show(fragment: T, activity: FragmentActivity = activity()): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theSettingsPageLoadsItsTitleAndRowsAndItsSwitchEnablesTheButtonWhoseSavedAnswerUpdatesTheRowsInPlace() {
        // Builds a JSON array of title_rv rows: rows("c", "d") gives two objects whose titleData
        // text is c and d.
        fun rows(vararg names: String) = names.joinToString(",", "[", "]") { """{"type":"title_rv","snippetData":{"titleData":{"text":"$it"}}}""" }
        // Three bodies are queued: the page load, the answer to the button's save, and the answer
        // to the save view.
        val server = com.application.zomato.app.serveApi("""{"title":{"titleData":{"text":"Notifications"}},"results":${rows("Order updates", "Offers")}}""",
            """{"results":${rows("c", "d", "e")}}""", """{"title":{"titleData":{"text":"Saved"}}}""")
        val page = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://notification_settings")
            .supportFragmentManager.fragments.single() as NotificationPrefsFragment
        com.application.zomato.app.awaitMain { page.toolbarTitle.text.isNotEmpty() }
        assertEquals(View.GONE, page.nitroOverlay!!.visibility)
        com.application.zomato.app.assertShows(page.requireView(), "Order updates", "Offers")
        // Disabled first, so that only the switch tap can enable it.
        page.button.isEnabled = false
        // This is the single SwitchHostFragment among the page's child fragments; a tap on its
        // root view toggles the switch.
        page.childFragmentManager.fragments.filterIsInstance<SwitchHostFragment>().single().requireView().performClick()
        assertTrue(page.button.isEnabled)
        page.button.performClick()
        com.application.zomato.app.awaitMain { page.nitroOverlay!!.visibility == View.GONE }
        // The saved answer's rows c, d and e update the two shown rows in place, so only c and d
        // end up in the adapter.
        assertEquals(listOf("c", "d"), page.adapter!!.items.map { (it as com.zomato.ui.lib.utils.rv.data.TitleRvData).titleData!!.text })
        // The page's save view saves as well.
        (page.button.parent as ViewGroup).getChildAt(2).performClick()
        // The save view tapped above gets the third body, whose title replaces the toolbar text.
        com.application.zomato.app.awaitMain { page.toolbarTitle.text.toString() == "Saved" }
        // The first takeRequest drops the page load; the next one is the button's save, whose body
        // carries the switch state.
        assertEquals("enabled=true", server.apply { takeRequest() }.takeRequest().body.readUtf8())
        server.shutdown()
    }

    @Test
    fun goldFaqButtonRunsItsAction() {
        // The activity reads its button from EXTRA_BUTTON in the start intent.
        val intent = Intent().putExtra(GoldFAQActivity.EXTRA_BUTTON, ButtonData("Help", ActionItemData("deeplink", "zomato://gold_help")))
        val faq = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
        (faq.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The button sits as the first child inside the content's first child, and its tap starts
        // its deeplink.
        assertEquals("zomato://gold_help", shadowOf(faq).nextStartedActivity.dataString)
    }

    @Test
    fun zplButtonSignsInFirstOrCallsItsApi() {
        trackTaps()
        val api = ApiCallActionData("zpl/join")
        // The auth action wraps an api_call_multi_action around the api data, so a tap either
        // signs in first or runs the call.
        val auth = ActionItemData("auth", AuthActionData(ActionItemData("api_call_multi_action", api)))
        val fragment = show(ZPLFragment().apply { arguments = Bundle().apply { putSerializable("action_button", ButtonData("Join", auth)) } })
        fragment.actionButtonText!!.performClick()
        // With no access token, the tap opens the login activity and posts no call, and the button
        // stays clickable.
        assertEquals(ZomatoActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        assertNull(fragment.apiCallLD.value)
        assertTrue(fragment.actionButtonText!!.isClickable)

        BasePreferencesManager.putString("access_token", "t")
        fragment.actionButtonText!!.performClick()
        // With token t stored, the wrapped api data is posted to apiCallLD.
        assertEquals(api, fragment.apiCallLD.value)
        // The call runs as the page's action on the app's client, its loader up; a url it can't reach ends it.
        assertEquals(View.VISIBLE, fragment.actionButtonLoader!!.visibility)
        // While the call runs, the loader shows and the button refuses taps.
        assertFalse(fragment.actionButtonText!!.isClickable)
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, sleeping 20 ms and idling the main looper so that results posted
        // from the network thread are handled.
        while (fragment.isApiCallRunning && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertFalse(fragment.isApiCallRunning)
        // trackClick ran twice across the signed-out and signed-in taps.
        assertEquals(2, tracked.size)
    }

    @Test
    fun searchBarOpensSearchOrHandsTheActionToTheViewModel() {
        val fragment = show(DiningSearchV14Fragment())
        val bar = View(fragment.requireContext())
        fragment.bindSearchBar(bar, "pizza")
        bar.performClick()
        // With no searchBarData, the tap opens search with the text passed to bindSearchBar.
        assertEquals("pizza", fragment.openSearchLD.value!!.searchText)
        val open = ActionItemData("open_search", OpenSearchClickActionData("biryani"))
        fragment.searchBarData = DiningSearchV14Fragment.SearchBarData(open)
        bar.performClick()
        // An open_search action goes to openSearchLD unchanged; any other action type is handed to
        // the search view model's actionItemLD.
        assertEquals(open, fragment.openSearchLD.value!!.actionItemData)
        val other = ActionItemData("deeplink", "zomato://dining")
        fragment.searchBarData = DiningSearchV14Fragment.SearchBarData(other)
        bar.performClick()
        assertEquals(other, fragment.getSearchViewModel().actionItemLD.value)
    }

    @Test
    fun addressTapOpensInstructionsOrItsSheet() {
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        val holder = AddressViewHolder(View(activity), View(activity), activity)
        val instructions = DeliveryInstructionAction("Ring twice")
        holder.viewModel.addressData = AddressViewModel.AddressData(ActionItemData("instructions", instructions))
        holder.itemView.performClick()
        // An instructions action posts its DeliveryInstructionAction to the activity.
        assertEquals(instructions, activity.deliveryInstructionsLD.value)
        holder.viewModel.addressData = AddressViewModel.AddressData(ActionItemData("sheet", GenericBottomSheetData()))
        holder.itemView.performClick()
        // The sheet is shown through a pending transaction, so that transaction is executed before
        // the lookup by tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ConsumerGenericBottomSheet") is ConsumerGenericBottomSheet)
    }

    @Test
    fun storyShareIsTrackedAndRunsItsAction() {
        trackTaps()
        val share = IconData(clickAction = ActionItemData("deeplink", "zomato://share"))
        // ARG_STORY_DATA carries the story whose share icon holds the action.
        val story = show(ZStoryFragmentType3().apply { arguments = Bundle().apply { putSerializable(ZStoryFragmentType3.ARG_STORY_DATA, ZStoryType3Data(share)) } })
        (story.requireView() as ViewGroup).getChildAt(0).performClick()
        // The share tap is tracked once and then starts its deeplink.
        assertEquals(1, tracked.size)
        assertEquals("zomato://share", shadowOf(story.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun socialLikeSignsInFirstOrSelectsAndHandsTheTapOn() {
        val activity = activity()
        val snippet = SocialActionSnippet(activity).apply { requiresNetwork = false }
        val taps = ArrayList<View?>()
        // The delegate records each view handed on after a tap.
        snippet.setDelegate { taps.add(it) }
        com.google.android.gms.cloudmessaging.b_2.h = Any()
        snippet.actionIconView.performClick()
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Signed out, the tap opens login and the delegate hears nothing.
        assertTrue(taps.isEmpty())
        BasePreferencesManager.putString("access_token", "t")
        snippet.actionIconView.performClick()
        assertTrue(snippet.isActionSelected)
        // Signed in, the icon is selected and the delegate receives the icon view itself.
        assertEquals(listOf<View?>(snippet.actionIconView), taps)
    }

    @Test
    fun snippetsHandTheirTapsOn() {
        trackTaps()
        val context = activity()
        val calls = ArrayList<String>()
        val action = ActionItemData("deeplink", "zomato://x")

        // Each snippet below gets a listener that appends a label to calls, so the final list
        // shows which taps got through and in what order.
        val instructions = InstructionListSnippetView(context, listener = object : InstructionListSnippetView.Listener {
            override fun onInstructionListingBottomButtonClicked(action: ActionItemData) { calls.add("instructions") }
        })
        // setBottomButtonAction binds the action that the bottom button's tap hands to the
        // listener.
        instructions.setBottomButtonAction(action)
        instructions.bottomButton.performClick()

        val strip = CartPromoStripView(context, listener = object : CartPromoStripView.Listener {
            override fun onCartPromoStripClicked(data: CartPromoStripData) { calls.add("promo ${data.promoHeaderData?.state}") }
        })
        strip.setData(CartPromoStripData(CartPromoStripData.PromoHeaderData("applied")))
        strip.performClick()
        strip.setData(CartPromoStripData(CartPromoStripData.PromoHeaderData("select")))
        // Only the select-state tap reaches the listener; the applied-state tap is absent from the
        // expected list.
        strip.performClick()

        val card = RestaurantCardViewHolder(View(context), android.widget.TextView(context), object : RestaurantCardViewHolder.Interaction {
            override fun onHeaderSubtitleClicked(position: Int) {}
            override fun onRestaurantCardClicked(action: ActionItemData) { calls.add("card") }
        })
        card.bind(action)
        // card.bind sets the action that an item tap passes to onRestaurantCardClicked.
        card.itemView.performClick()

        val bubble = ZiaImageChatBubbleSnippet(context, interaction = object : ZiaImageChatBubbleSnippet.Interaction {
            override fun onImageBubbleDownload(data: ZiaImageChatBubbleDataInterface) { calls.add("download ${data.shouldDownload}") }
        })
        bubble.setData(object : ZiaImageChatBubbleDataInterface { override var shouldDownload = false })
        bubble.downloadButton.performClick()
        // The data arrives with shouldDownload false; the listener sees it true after the tap, and
        // the image view is shown.
        assertEquals(View.VISIBLE, bubble.imageView.visibility)

        val row = View(context)
        RestaurantViewModel("res 7", row, object : RestaurantViewModel.RestaurantViewModelListener {
            override fun onItemDataClicked(itemData: Any?) { calls.add("$itemData") }
        })
        // The view model takes over the row's click and passes on its item data, here the string
        // res 7.
        row.performClick()

        val feed = FeedType11ViewHolder(View(context), object : FeedType11ViewHolder.Interaction {
            override fun onFeedType11Clicked(action: ActionItemData, extra: Any?) { calls.add("feed ${(extra as FeedSnippetType11Data).id}") }
        })
        val feedButton = View(context)
        feed.bindButton(feedButton, FeedSnippetType11Data("f1", ButtonData("Follow", action)))
        // The feed button passes the button's action plus the whole FeedSnippetType11Data as
        // extra, whose id f1 is read back.
        feedButton.performClick()

        ButtonSnippet(context, interaction = object : ButtonSnippet.Interaction {
            override fun handleButtonClickInteraction(action: ActionItemData) { calls.add("button") }
        }).apply { setButtonAction(action) }.performClick()

        val tags = TagLayoutType1Snippet(context, listener = object : TagLayoutType1Snippet.Listener {
            override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1) { calls.add("tag ${data.text}") }
        })
        tags.setTags(listOf(TagLayoutItemDataType1("Veg", action, listOf(TrackingData("tag")))))
        // The tag's view is the layout's first child; its tap sends the tag data to the listener
        // and its tracking list to the provider.
        tags.getChildAt(0).performClick()

        V2ImageTextType29Snippet(context, listener = object : V2ImageTextType29Snippet.Listener {
            override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29) { calls.add("type29 ${data.title}") }
        }).apply { setData(V2ImageTextSnippetDataType29("Offers")) }.performClick()

        val trailing = View(context)
        ZV2RestaurantCardType4(context, interaction = object : ZV2RestaurantCardType4.Interaction {
            override fun onTrailingBlockClicked(clickAction: ActionItemData) { calls.add("trailing") }
            override fun onResCardType4SnippetClicked(data: ZV2RestaurantCardType4Data?) {}
        }).setTrailingBlock(trailing, ZTrailingBlockData(action))
        // setTrailingBlock puts the click on the given view, which reports the block's action.
        trailing.performClick()

        val ticket = ZTicketSnippetType6(context).apply { currentData = "ticket 1" }
        ticket.setListener(object : ZTicketSnippetType6.TicketSnippetType6Listener {
            override fun onTicketSnippetType6BottomButtonClicked(data: Any?) { calls.add("$data") }
        })
        // The bottom button passes the snippet's currentData to the listener.
        ticket.bottomButton.performClick()

        assertEquals(
            listOf("instructions", "promo select", "card", "download true", "res 7", "feed f1", "button", "tag Veg", "type29 Offers", "trailing", "ticket 1"),
            calls,
        )
        // After nulls are dropped, the only tracking data recorded is the tag's TrackingData list.
        assertEquals(listOf(listOf(TrackingData("tag"))), tracked.filterNotNull().map { it.trackingDataList })
    }
}
