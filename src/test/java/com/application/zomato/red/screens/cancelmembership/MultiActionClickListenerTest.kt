/*
 * Robolectric tests that tap buttons, rows and icons across screens, sheets and view holders, then
 * check where each tap ends up: a started activity's deeplink, a listener call, a view model event
 * or a change of view state. Each test builds its screens on one bare host activity through show.
 * It reads results through opened, which pops the host's next started activity, so every tap that
 * starts an activity must be checked in order before the next one. A stub provider, installed for
 * each test instance, records the first tracking table name of every click it is asked to track,
 * and tearDown clears it again.
 */
package com.application.zomato.red.screens.cancelmembership

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.clevertap.android.sdk.inbox.e_2
import com.google.android.exoplayer2.ExoPlayer
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFragmentTest
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarInteraction
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PhoneNumberViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.HeaderData as ListingHeaderData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    /**
     * Built and set up once per test instance; every fragment from show and every deeplink read by
     * opened goes through this activity.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Filled by the stub dispatcher below with one entry per trackClick call, null when the
     * tracking data is null or its list is empty; only the last test asserts it.
     */
    private val tracked = ArrayList<String?>()

    init {
        // The provider is global state, so the stub set here serves any code under test that
        // tracks clicks or logs exceptions, and it swallows the exceptions.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    tracked += trackingData?.trackingDataList?.firstOrNull()?.tableName
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // Clear the global provider so a later test does not report into this instance's list.
        AtomicLibInit.provider = null
    }

    /**
     * The url doubles as the expected data string, e.g. link("drawer") should come back as
     * "drawer" from opened(); assertions also compare fresh link(...) values with equals.
     */
    private fun link(url: String) = ActionItemData("deeplink", url)
    /**
     * Pops the next started activity from the host's queue, so a second call sees the following
     * start, and null means nothing was started.
     */
    private fun opened() = shadowOf(host).nextStartedActivity?.dataString

    /**
     * Arguments are set only when a key is given; dialog fragments are shown through the manager,
     * while others are added over the content view and committed at once.
     */
    private fun <T : Fragment> show(fragment: T, key: String? = null, value: java.io.Serializable? = null): T {
        if (key != null) fragment.arguments = Bundle().apply { putSerializable(key, value) }
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Draining the main looper runs work the fragment posted while being created, so views and
        // listeners exist before the caller taps.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun pageButtonsCarryOutTheirActions() {
        // The feedback screen reads its action from the intent extra, and the tap must start that
        // deeplink on the feedback activity itself, not on host.
        val feedback = Robolectric.buildActivity(RefundGoldFeedbackActivity::class.java, Intent().putExtra(RefundGoldFeedbackActivity.EXTRA_ACTION, link("refund"))).setup().get()
        feedback.submitButton.performClick()
        assertEquals("refund", shadowOf(feedback).nextStartedActivity.dataString)

        val drawer = show(DrawerFragment())
        drawer.viewModel!!.headerDataLiveData.value = HeaderDataContainer(HeaderData(topContainer = TopContainer(clickAction = link("drawer"))))
        // The view model's header holds the drawer action while setTopContainer gets an empty
        // container, so the assertion below shows that the banner tap takes its action from the
        // view model data.
        drawer.setTopContainer(TopContainer())
        drawer.bannerAnimationView!!.performClick()
        // Idle so that posted work from the tap has run before the started deeplink is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("drawer", opened())

        // The cart is shown as a dialog on its own host activity from the cart tests rather than
        // on the shared host.
        val cartHost = Robolectric.buildActivity(CartFragmentTest.Host::class.java).setup().get()
        val cart = CartFragment().also { it.show(cartHost.supportFragmentManager, null) }
        shadowOf(Looper.getMainLooper()).idle()
        cart.setResHeader(CartResHeader("Cafe", ButtonData(clickAction = link("res"))))
        cart.cartResHeaderButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cart hands the header's action to its view model.
        assertEquals(link("res"), cart.viewModel!!.clickActionEvent.value?.peekContent())
        // The location row's info selection goes to the cart; its checkbox row toggles the box.
        cart.cartLocation.cartLocationData = CartLocationData(CartLocationData.InfoSelectionContainer(clickAction = link("info")))
        cart.cartLocation.infoSelectionContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link("info"), cart.viewModel!!.clickActionEvent.value?.peekContent())
        cart.cartLocation.bottomCheckboxContainer.performClick()
        assertTrue(cart.cartLocation.checkBox.isChecked)

        val handled = ArrayList<ActionItemData?>()
        // The handler collects actions in tap order; with two right buttons, only the first one's
        // action must be reported for rightButton.
        val header = show(HomeListGenericHeaderFragment()).apply { actionHandler = HomeListGenericHeaderFragment.ActionHandler { handled += it } }
        header.setHeaderData(HeaderSnippetType1Data(rightButtons = listOf(ButtonData(clickAction = link("right")), ButtonData(clickAction = link("second")))))
        header.rightButton!!.performClick()
        assertEquals(listOf<ActionItemData?>(link("right")), handled)

        val listing = show(GenericListingFragment())
        val listingButton = View(host)
        // An empty button list must leave the tap without effect; otherwise opened() below would
        // return that start instead of "listing".
        listing.setHeaderButton(listingButton, ListingHeaderData(buttonList = emptyList()))
        listingButton.performClick()
        // Calling setHeaderButton again on the same view replaces its click behaviour with the new
        // list's button action.
        listing.setHeaderButton(listingButton, ListingHeaderData(buttonList = listOf(ButtonData(clickAction = link("listing")))))
        listingButton.performClick()
        assertEquals("listing", opened())

        val chat = show(ChatMainWindowFragment())
        val banner = View(host)
        // The banner tap must open the link inside the chat action passed along with the banner.
        chat.showClosedBanner(banner, ChatBaseAction("reopen", link("chat")))
        banner.performClick()
        assertEquals("chat", opened())

        // The button reaches the sheet only through its arguments under ARG_BUTTON.
        val rating = show(RiderRatingBottomSheet(), RiderRatingBottomSheet.ARG_BUTTON, ButtonData(clickAction = link("rate")))
        rating.button!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pairing both checks shows the tap opens "rate" and, once the looper runs, also dismisses
        // the sheet.
        assertEquals("rate" to false, opened() to rating.isAdded)

        val prompt = show(LocationCorrectionPromptFragment(), LocationCorrectionPromptFragment.ARG_INIT_MODEL,
            LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(ButtonData(clickAction = link("correct"))))
        // The secondary button's action comes from the init model's button passed as the argument.
        prompt.secondaryButton!!.performClick()
        assertEquals("correct", opened())
    }

    @Test
    fun sheetsAndCartsActOnTheirState() {
        // The fake API supplies the info title and text that the onboarding button later shows.
        val server = com.application.zomato.app.serveApi("""{"info_bottom":{"title":"Plan","infoText":"3 meals a day"}}""")
        val zfe = show(ZFEOnboardingFragment(), "unused", 0)
        // Wait on the main thread until the info button has a click listener, which marks the
        // response as handled, then shut the server.
        com.application.zomato.app.awaitMain { zfe.mealPlanInfoButton!!.hasOnClickListeners() }
        server.shutdown()
        zfe.mealPlanInfoButton!!.performClick()
        // The tap must copy the fetched infoText into the info view and make it visible.
        assertEquals("3 meals a day" to View.VISIBLE, zfe.mealPlanInfoView!!.text.toString() to zfe.mealPlanInfoView!!.visibility)

        var submitted: Pair<String, List<String?>>? = null
        // The init model's type, "delivery", is what the listener must receive back on submit.
        val sheet = show(InstructionsBottomSheet(), InstructionsBottomSheet.ARG_INIT_MODEL, InstructionsBottomSheet.InitModel("delivery"))
        sheet.listener = object : InstructionsBottomSheet.Listener {
            override fun onInstructionsSubmitted(type: String, instructions: List<InstructionData>) { submitted = type to instructions.map { it.text } }
        }
        // Three entries test filtering: blank text, real text and a null value; only the entry
        // with text must reach the listener.
        sheet.instructionsMap["a"] = InstructionData("a", "")
        sheet.instructionsMap["b"] = InstructionData("b", "Ring the bell")
        sheet.instructionsMap["c"] = null
        sheet.submitButton!!.performClick()
        // Idle so the dismissal queued by submit completes before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("delivery" to listOf<String?>("Ring the bell"), submitted)
        assertFalse(sheet.isAdded)

        var changed = 0
        val checkout = show(DineCheckoutCartFragment())
        // The lambda counts its calls, so the assertion shows the tap runs it exactly once and
        // hides the failure view.
        checkout.showPaymentFailure(DineCartPaymentFailureUIData(changePaymentMethodLambda = { changed++ }))
        checkout.paymentFailureView!!.performClick()
        assertEquals(1 to View.GONE, changed to checkout.paymentFailureView!!.visibility)

        val muteIcon = ImageView(host)
        // A stub player with volume 0.4 lets the assertions read what the listener writes to it.
        val player = object : ExoPlayer { override var playWhenReady = true; override var volume = 0.4f }
        val mute = MultiActionClickListener(3, e_2(FrameLayout(host), muteIcon), player)
        // The first tap sets the volume to 0 and the second sets it to 1, not to the starting 0.4,
        // so unmuting goes to full volume rather than restoring the old level.
        mute.onClick(muteIcon)
        assertEquals(0f, player.volume)
        mute.onClick(muteIcon)
        assertEquals(1f, player.volume)
        // The taps also put an image on the icon view the listener was given.
        assertTrue(muteIcon.drawable != null)

        val users = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        // The screen's list gets a null entry ahead of UserAddress(5), the address bound below.
        users.addresses += listOf(null, UserAddress(5))
        // The options view is attached inside the activity's content so a popup can be shown from
        // it.
        val options = View(users)
        (users.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as FrameLayout).addView(options)
        val holder = AddressViewHolder(View(users), options, users)
        // Each button becomes a popup menu item in list order, so index 1 is "Delete".
        holder.bind(AddressViewHolder.AddressItem(UserAddress(5), listOf(ButtonData("Edit", link("edit")), ButtonData("Delete", link("delete")))))
        options.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Delete", popup.menu.getItem(1).title.toString())
        // Selecting the item through the shadow's listener must start the delete deeplink from the
        // addresses activity.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        assertEquals("delete", shadowOf(users).nextStartedActivity.dataString)
        // Rebinding with no buttons must stop the options tap from opening a new popup, so the
        // latest popup stays the earlier one.
        holder.bind(AddressViewHolder.AddressItem(UserAddress(9)))
        options.performClick()
        assertTrue(popup === ShadowPopupMenu.getLatestPopupMenu())
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        // Every listener appends here, and the final assertion checks both the values and the
        // order of the taps.
        val heard = ArrayList<Any?>()

        // Tracking data on the button lets the assertion on tracked show that the tap was reported
        // as "promo".
        val promoButton = ButtonData(text = "Apply", clickAction = link("promo"), trackingDataList = listOf(TrackingData("promo")))
        PromoHeaderViewHolder(TextView(host), object : PromoHeaderViewHolder.Listener { override fun onButtonClicked(action: ActionItemData?) { heard += action } })
            .apply { bind(PromoHeaderDataWrapper(PromoHeaderDataWrapper.PromoHeaderData("Offers", promoButton))) }.itemView.performClick()

        // The footer's suffix button carries both the terms action and the "suffix" tracking
        // entry.
        val suffix = ButtonData(text = "Know more", clickAction = link("terms"), trackingDataList = listOf(TrackingData("suffix")))
        CartOnTimeOrFreeViewHolder(LinearLayout(host), object : CartOnTimeOrFreeViewHolder.Listener {
            override fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData) {}
            override fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: java.io.Serializable?, snippetType: String) {}
            override fun handleClickAction(action: ActionItemData?) { heard += action }
        }).apply { bind(CartOnTimeOrFreeData("Ontime", footerData = CartOnTimeOrFreeData.FooterData(CartOnTimeOrFreeData.SubtitleData("T&C", suffix)))) }.footerButton.performClick()

        val bar = AeroBarData("7")
        val body = View(host)
        bar.bindBody(body, object : AeroBarInteraction { override fun onAeroBarClicked(data: AeroBarData, extra: Any?) { heard += data.resID } })
        // Before the bar is made fully tappable, a body tap must not reach the interaction; only
        // the second tap adds "7".
        body.performClick()
        bar.setIsCompleteAeroBarTappable(true)
        body.performClick()

        PhoneNumberViewHolder(TextView(host), object : PhoneNumberViewHolder.Listener { override fun onNumberClicked(number: String) { heard += number } })
            .apply { bind("+91 98765") }.itemView.performClick()
        val feedAction = link("feed")
        FeedType11ViewHolder(View(host), object : FeedType11ViewHolder.Interaction { override fun onFeedType11Clicked(action: ActionItemData, extra: Any?) { heard += action } })
            .apply { bind(feedAction) }.itemView.performClick()
        val type35 = ImageTextSnippetDataType35("35")
        ImageTextSnippetType35View(host, object : ImageTextSnippetType35View.Interaction { override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) { heard += data } })
            .apply { setData(type35) }.performClick()
        val type10 = V2ImageTextSnippetDataType10()
        ZV2ImageTextSnippetType10(host, object : ZV2ImageTextSnippetType10.Interaction {
            override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {}
            override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) { heard += data }
        }).apply { setData(type10) }.bottomButton.performClick()
        val railAction = link("rail")
        // With no action the first tap must add nothing; after setData with an action, the second
        // tap adds it.
        InfoRailType4View(host, object : InfoRailType4View.Interaction { override fun onInfoRailType4Clicked(action: ActionItemData) { heard += action } })
            .apply { setData(InfoRailType4Data("No action")); performClick(); setData(InfoRailType4Data("Rail", railAction)); performClick() }
        val item = TextHeaderItem("Cards", "Add")
        TextHeaderViewHolder(View(host), TextView(host), object : TextHeaderViewHolder.Listener { override fun onCTAClicked(item: TextHeaderItem) { heard += item } })
            .apply { bind(item) }.cta.performClick()

        // The order shows each listener fired once, in the order of the taps above.
        assertEquals(listOf(link("promo"), link("terms"), "7", "+91 98765", feedAction, type35, type10, railAction, item), heard)
        // Every trackClick call adds an entry, so only the promo and suffix taps called it in this
        // test, each once.
        assertEquals(listOf<String?>("promo", "suffix"), tracked)
    }
}
