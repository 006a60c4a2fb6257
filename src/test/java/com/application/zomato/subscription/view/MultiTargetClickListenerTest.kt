/*
 * Robolectric tests that click screen buttons, selectable snippets, a video view and chat and menu
 * snippets, then check the effect of each click. The effects checked are finished activities,
 * LiveData values, view visibility, listener calls and table names recorded by a global
 * AtomicLibProvider. The provider is installed in init and cleared in tearDown. `host()` builds a
 * new Host activity on each call, so fragments passed to `show` without a host each get their own
 * activity. `show` then drains the main looper so views and observers are ready for the
 * assertions.
 */
package com.application.zomato.subscription.view

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.google.android.exoplayer2.ExoPlayer
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Snippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class MultiTargetClickListenerTest {

    /**
     * Implements the 2FA fragment's listener so the activity can receive the entered contact; the
     * test reads `contact` back through requireActivity().
     */
    class Host : FragmentActivity(), UpdateContact2FAFragment.Listener {
        var contact: String? = null
        override fun onContactEntered(contact: String) { this.contact = contact }
    }

    private val tracked = ArrayList<String?>()

    init {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    // Records only the first TrackingData's tableName, or null when the click has
                    // no tracking list.
                    tracked += trackingData?.trackingDataList?.firstOrNull()?.tableName
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // Clears the global provider so clicks in later test classes are not recorded into this
        // instance's list.
        AtomicLibInit.provider = null
    }

    /**
     * A fresh activity per call; setup() takes it to the resumed state.
     */
    private fun host() = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun <T : Fragment> show(fragment: T, host: FragmentActivity = host()): T {
        // DialogFragments are shown as dialogs through their own show(); other fragments are added
        // synchronously into the content container.
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Draining the main looper lets the transaction's posted work and LiveData deliveries
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun screenButtonsActOnTheirScreens() {
        val subscription = show(SubscriptionFragment())
        subscription.viewModel!!.bgColorLD.value = com.zomato.ui.atomiclib.data.ColorData("red")
        // Setting bgColorLD to a ColorData named "red" must paint the container with a
        // ColorDrawable equal to Color.RED.
        assertEquals(android.graphics.Color.RED, (subscription.containerView!!.background as android.graphics.drawable.ColorDrawable).color)
        subscription.backButton!!.performClick()
        assertTrue(subscription.requireActivity().isFinishing)
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java).setup().get()
        showcase.closeButton!!.performClick()
        assertTrue(showcase.isFinishing)
        val header = show(HomeListGenericHeaderFragment())
        header.backButton!!.performClick()
        assertTrue(header.requireActivity().isFinishing)

        val server = com.application.zomato.app.serveApi("x", "{}")
        // The served response leads the tabs fragment to show its retry view, which the next line
        // waits for.
        val tabs = show(DiningTabsFragment())
        com.application.zomato.app.awaitMain { tabs.retryView!!.visibility == View.VISIBLE }
        tabs.retryView!!.performClick()
        com.application.zomato.app.awaitMain { tabs.tabsLD.value?.data != null }
        server.shutdown()
        // After the retry tap the tabs LiveData gets data, tabLoads is 2 (the first load plus the
        // retry) and the retry view is hidden.
        assertEquals(2 to View.GONE, tabs.tabLoads to tabs.retryView!!.visibility)

        val twoFa = show(UpdateContact2FAFragment())
        // This first tap happens while the contact input is still empty; only the value reported
        // after the second tap is asserted.
        twoFa.continueButton!!.performClick()
        twoFa.contactInput!!.setText(" 98765 ")
        twoFa.continueButton!!.performClick()
        // The entered " 98765 " arrives at the host trimmed to "98765".
        assertEquals("98765", (twoFa.requireActivity() as Host).contact)

        val prefs = show(UserPreferenceBottomSheetFragment())
        prefs.crossButton!!.performClick()
        // The cross tap dismisses the sheet, and the dismissal only completes once the main looper
        // runs again; without this idle isAdded would still be true.
        shadowOf(Looper.getMainLooper()).idle()
        // The view model records "cross" as the dismiss source, and the sheet is no longer added.
        assertEquals("cross" to false, prefs.viewModel!!.dismissSource to prefs.isAdded)

        var imageTaps = 0
        val wall = show(GenericOfferWallFragment()).apply { clickHandler = object : GenericOfferWallFragment.ClickHandler { override fun onImageClicked() { imageTaps++ } } }
        wall.imageView!!.performClick()
        // While a ClickHandler is set, the image tap goes to it and the activity keeps running.
        assertEquals(1 to false, imageTaps to wall.requireActivity().isFinishing)
        wall.clickHandler = null
        wall.imageView!!.performClick()
        // With the handler cleared, the same tap finishes the activity.
        assertTrue(wall.requireActivity().isFinishing)

        val pay = show(ZomatoPayV3CartFragment())
        pay.binding.cartCloseButton.performClick()
        // The close tap sets cartDismissedLD to true and hides the bottom bar.
        assertEquals(true to View.GONE, pay.presenter().cartDismissedLD.value to pay.binding.bottomBar.visibility)

        val chat = show(ChatMainWindowFragment())
        chat.scrollToLatestButton!!.performClick()
        // The scroll-to-latest tap hides the button.
        assertEquals(View.GONE, chat.scrollToLatestButton!!.visibility)
    }

    @Test
    fun selectableSnippetsFollowTheirRules() {
        val context = host()
        val picked = ArrayList<Any?>()
        val diner = ZDineUserItemSnippet(context, object : ZDineUserItemSnippet.Listener {
            override fun onItemClicked(action: ActionItemData?, item: ZDineUserItemSnippet.Data?) { picked += item?.isSelected }
        })
        // Three data states are tapped in turn: not enabled, click disabled and default.
        diner.setData(ZDineUserItemSnippet.Data(isEnabled = false))
        diner.performClick()
        diner.setData(ZDineUserItemSnippet.Data(disableClick = true))
        diner.performClick()
        diner.setData(ZDineUserItemSnippet.Data())
        diner.performClick()
        // Only two of the three taps reach the listener: one reports a null selection, and the tap
        // on default data reports isSelected true.
        assertEquals(listOf<Any?>(null, true), picked)
        // After the default-data tap, the selected indicator is visible.
        assertEquals(View.VISIBLE, diner.selectedIndicator.visibility)

        val radio = ZRadioButton6Snippet(context, object : ZRadioButton6Snippet.Listener {
            override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Snippet.Data?) { picked += data?.text }
        }).apply { data = ZRadioButton6Snippet.Data("Card") }
        // The second tap does not uncheck the radio button. The drop(2) check below shows the
        // listener fired only once, with "Card".
        radio.performClick(); radio.performClick()
        assertTrue(radio.radioButton.isChecked && radio.data!!.isSelected == true)

        val groupEvents = ArrayList<String>()
        val group = CustomisationGroupViewHolder(View(context), object : CustomisationGroupViewHolder.Listener {
            override fun onDisabledClick() { groupEvents += "disabled" }
            override fun onEnabledClick(data: CustomisationGroupViewHolder.Data) { groupEvents += "enabled" }
        })
        // Disabled data routes the tap to onDisabledClick.
        group.bind(CustomisationGroupViewHolder.Data(isEnabled = false)); group.itemView.performClick()
        // This data produces no callback at all, which is why groupEvents ends with only two
        // entries.
        group.bind(CustomisationGroupViewHolder.Data(zMenuItem = CustomisationGroupViewHolder.ZMenuItem(false))); group.itemView.performClick()
        // Default group data routes the tap to onEnabledClick.
        group.bind(CustomisationGroupViewHolder.Data(zMenuItem = CustomisationGroupViewHolder.ZMenuItem())); group.itemView.performClick()
        assertEquals(listOf("disabled", "enabled"), groupEvents)

        val item = MenuItemData(name = "Dosa")
        val menuItem = MenuItemViewHolder(ImageView(context), object : MenuItemViewHolder.Listener {
            // The listener flips item.imageExpanded against the expanded flag it is given.
            override fun onMenuItemImageClicked(item: MenuItemData, position: Int, expanded: Boolean) { item.imageExpanded = !expanded }
        }).apply { bind(item) }
        menuItem.itemView.performClick()
        // After the image tap the view's scaleY ends at 1f.
        assertEquals(1f, menuItem.itemView.scaleY)

        val checks = ArrayList<Any?>()
        val onTime = CartOnTimeOrFreeViewHolder(LinearLayout(context), object : CartOnTimeOrFreeViewHolder.Listener {
            override fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData) {}
            override fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: Serializable?, snippetType: String) { checks.add(listOf(checked, amount, popup)) }
            override fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {}
        })
        onTime.bind(CartOnTimeOrFreeData("Ontime", 20.0, selected = false, snippetType = "v2"))
        // Without a popup the checkbox tap reports checked true, the amount 20.0 and a null popup.
        onTime.checkbox.performClick()
        onTime.bind(CartOnTimeOrFreeData("Ontime", 20.0, selected = false, applyPopupObject = "confirm", snippetType = "v2"))
        // With applyPopupObject set, the tap reports checked false and hands over the "confirm"
        // popup. Both binds start with selected false.
        onTime.checkbox.performClick()
        assertEquals(listOf<Any?>(listOf(true, 20.0, null), listOf(false, 20.0, "confirm")), checks)
        // The first two entries in `picked` come from the diner snippet, so this isolates the
        // radio callbacks.
        assertEquals(listOf<Any?>("Card"), picked.drop(2))
    }

    @Test
    fun videoTapPausesOrPlays() {
        val player = object : ExoPlayer { override var playWhenReady = false; override var volume = 1f }
        // The video page's player view: its overlay is the controls.
        val helper = Robolectric.buildActivity(com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity::class.java).setup().get().videoViewHelper
        helper.videoPlayerVm.exoPlayer = player
        // Hiding the controls first sets up the paused state that the first tap has to leave.
        helper.controlsView.visibility = View.GONE
        helper.videoView.performClick()
        // The first tap sets playWhenReady and isPlayRequested and shows the controls again.
        assertTrue(player.playWhenReady && helper.videoPlayerVm.isPlayRequested && helper.controlsView.visibility == View.VISIBLE)
        helper.videoView.performClick()
        // The second tap clears both flags again.
        assertFalse(player.playWhenReady || helper.videoPlayerVm.isPlayRequested)
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        val context = host()
        val heard = ArrayList<Any?>()

        UserProfileHeaderView(context).apply {
            viewModel = UserProfileHeaderView.HeaderViewModel("1", null, UserProfileHeaderView.User("zomato://user/1"))
        }.avatarView.performClick()
        assertEquals("zomato://user/1", shadowOf(context).nextStartedActivity.dataString)

        val strip = ZCheckableStripWithMultipleImages(context)
        strip.performClick()
        // A tap on the strip checks its checkbox, so true is the first entry in `heard`.
        heard += strip.checkBox.isChecked
        val audio = show(AudioInputBottomSheetChatSDKFragment()).apply { interaction = object : AudioInputBottomSheetChatSDKFragment.Interaction { override fun submitRecording() { heard += "recording" } } }
        audio.submitButton!!.performClick()
        AgentDetailsView(context, object : AgentDetailsView.Listener { override fun onDetailsClicked() { heard += "agent" } }).performClick()
        val input = BaseMessageInputSnippet(context).apply { replyContainer = "Hi" }
        input.replyCloseButton.performClick()
        // Closing the reply hides the reply view, and the GONE visibility is recorded.
        heard += input.replyView.visibility
        ChatSnippetView2(context, object : ChatSnippetView2.Interaction { override fun onReplyClicked(replyData: String?) { heard += replyData } })
            .apply { replyData = "r1" }.replyButton.performClick()
        ZStepperV3(context, object : ZStepperV3.Listener { override fun onStepChanged() { heard += "step" } }).performClick()
        val video = CrystalVideoSnippetType1(context, object : CrystalVideoSnippetType1.Interaction { override fun onVideoPlayRequested() { heard += "play" } })
        video.playButton.performClick()
        // The play tap calls the interaction and also hides the play button.
        heard += video.playButton.visibility
        // This snippet is built without a listener, so its tap adds nothing to `heard`.
        HeaderSnippetView(context).performClick()
        val type33 = ImageTextSnippetDataType33(topRightIcon = IconData(code = "x"))
        ZImageTextSnippetType33(context, object : ImageTextType33Listener {
            override fun onImageTextSnippetType33Clicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
            override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
            override fun onImageTextSnippetType33Impression(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
            override fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) { heard += imageTextSnippetDataType33 }
        }).apply { setData(type33) }.topRightIcon.performClick()
        val type23 = V2ImageTextSnippetView23.Data(ButtonData(text = "Go", trackingDataList = listOf(TrackingData("t23"))))
        V2ImageTextSnippetView23(context, object : V2ImageTextSnippetView23.Listener {
            override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetView23.Data?, isButton: Boolean) { heard += data; heard += isButton }
        }).apply { data = type23 }.button.performClick()
        val type58 = ZV2ImageTextSnippetType58.Data("58")
        ZV2ImageTextSnippetType58(context, object : ZV2ImageTextSnippetType58.Listener { override fun v2ImageTextSnippetType58Click(data: ZV2ImageTextSnippetType58.Data?) { heard += data } })
            .apply { data = type58 }.performClick()

        // Each entry is appended in tap order by the callback or the read that follows each tap.
        assertEquals(listOf(true, "recording", "agent", View.GONE, "r1", "step", "play", View.GONE, type33, type23, true, type58), heard)
        // Exactly two clicks in this test were tracked: the first carried no tracking list and the
        // second carried "t23".
        assertEquals(listOf<String?>(null, "t23"), tracked)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = MenuFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        // The menu fragment's MenuFabV2 exposes its view set; its container tap opens and closes
        // the FAB list.
        val views = menu.findMenuFabV2()!!.views!!
        views.fabButtonContainer.performClick()
        // The first tap makes the list visible.
        assertEquals(View.VISIBLE, views.fabListHolder.visibility)
        views.fabButtonContainer.performClick()
        // The second tap hides the list as INVISIBLE rather than GONE and makes the root
        // unclickable.
        assertEquals(View.INVISIBLE to false, views.fabListHolder.visibility to views.root.isClickable)
    }
}
