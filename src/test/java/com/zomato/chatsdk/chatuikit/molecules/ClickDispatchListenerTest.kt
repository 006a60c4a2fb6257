/*
 * Robolectric tests that tap snippets, screens and sheets with performClick and check what each
 * tap leads to: listener calls, view and view-model state, finished activities and click tracking.
 * Every view is built with the themed context held in the test class. The text field test installs
 * a fake AtomicLibInit provider to capture tracked clicks, and tearDown clears that provider after
 * each test. The video test changes the shared VideoPreferences.soundMuted flag and sets it back
 * to true at its end.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.AppDeepLinks
import com.application.zomato.app.FragmentHostActivity
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.LeftContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ExpandCollapseConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Snippet
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.ToggleableSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    /**
     * Wraps the Robolectric application in the app's AppTheme; every view in these tests is built
     * with this context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * AtomicLibInit.provider is a shared setting, so it is reset after every test and the fake
     * provider from the text field test does not reach other tests.
     */
    @After
    fun tearDown() {
        AtomicLibInit.provider = null
    }

    @Test
    fun snippetTapsReachTheirListenersOnlyWithData() {
        // Records, in order, what each listener receives; the last assertion expects exactly two
        // entries, so a tap that should do nothing must add nothing here.
        val seen = ArrayList<Any?>()
        val chat = ChatSnippetView2(context, object : ChatSnippetView2.Interaction {
            override fun onReplyClicked(replyData: String?) {}
            override fun onChatSnippetClicked(data: Any?) { seen.add(data) }
        })
        // The chat snippet passes its currentData to onChatSnippetClicked, so "message" is the
        // expected first entry.
        chat.currentData = "message"
        chat.performClick()

        val type33 = ZImageTextSnippetType33(context, object : ImageTextType33Listener {
            override fun onImageTextSnippetType33Clicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) { seen.add("33") }
            override fun onImageTextSnippetType33Impression(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
            override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
            override fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33) {}
        })
        // No data is set on the type 33 snippet, so this tap must not reach its listener; "33" is
        // absent from the expected list.
        type33.container.performClick()

        val type10 = ZV3ImageTextSnippetType10(context, listener = object : ZV3ImageTextSnippetType10.Listener {
            override fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?) { seen.add(clickAction?.actionType) }
        })
        // The listener gets the left container's click action, and the test records that action's
        // type, "left".
        type10.setData(ZV3ImageTextSnippetDataType10(LeftContainer(ActionItemData("left"))))
        type10.performClick()
        assertEquals(listOf<Any?>("message", "left"), seen)
    }

    @Test
    fun payRetryRestartsThePaymentAndHidesTheRetryView() {
        // Resolves the deep link to an activity intent; the host activity is expected to hold
        // exactly one fragment, the pay cart, which single() enforces.
        val link = AppDeepLinks.intent(context, android.net.Uri.parse("zomato://dining_pay"))
        val fragment = Robolectric.buildActivity(FragmentHostActivity::class.java, link).setup().get()
            .supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        // Made visible first so the test can see the retry tap hide it again.
        fragment.binding.paymentRetryView.visibility = View.VISIBLE
        fragment.binding.paymentRetryView.performClick()
        // One retry tap sets the retry count to 1, marks pay as clicked and hides the retry view.
        assertEquals(1, fragment.getViewModel().paymentRetryLD.value)
        assertEquals(true, fragment.getViewModel().payClickedLD.value)
        assertEquals(View.GONE, fragment.binding.paymentRetryView.visibility)
    }

    @Test
    fun backAndTokenisationCloseFinishTheirActivities() {
        // The addresses screen's back button must finish its activity.
        val addresses = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        addresses.findViewById<View>(R.id.back_button).performClick()
        assertTrue(addresses.isFinishing)

        // A plain FragmentActivity hosts the bottom sheet, so closing the sheet is expected to
        // finish this host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = TokenisationOptInBottomSheetFragment()
        // commitNow adds the sheet at once, so requireView on the next line already has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        sheet.requireView().findViewById<View>(R.id.back_button).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun collapsibleRadioAndToggleSnippetsChangeStateOnTap() {
        val card = ZV3ImageTextSnippetType34(context)
        // With isCollapsed false and an ExpandCollapseConfig, a header tap collapses the card: the
        // collapse view goes GONE and isExpanded turns false.
        card.setData(ZV3ImageTextSnippetDataType34(isCollapsed = false, expandCollapseConfig = ExpandCollapseConfig()))
        card.header.performClick()
        assertEquals(View.GONE, card.collapseView.visibility)
        assertFalse(card.isExpanded)
        // Without an ExpandCollapseConfig, the same header tap leaves the collapse view VISIBLE.
        card.setData(ZV3ImageTextSnippetDataType34(isCollapsed = false))
        card.header.performClick()
        assertEquals(View.VISIBLE, card.collapseView.visibility)

        val radio = ZRadioButtonSnippetType7(context)
        // An inactive radio snippet ignores taps and stays unchecked; once active, a tap checks
        // it.
        radio.setData(ZRadioButtonSnippetDataType7(isInactive = true))
        radio.performClick()
        assertFalse(radio.clickView!!.isChecked)
        radio.setData(ZRadioButtonSnippetDataType7(isInactive = false))
        radio.performClick()
        assertTrue(radio.clickView!!.isChecked)

        val toggle = ToggleableSnippet(context)
        // A toggleable snippet with no data set turns both toggled and selected on a single tap.
        toggle.performClick()
        assertTrue(toggle.isToggled && toggle.isSelected)
    }

    @Test
    fun videoSoundToggleWorksOnlyForVideosWithAudio() {
        // Starts muted so that the one unmute is visible in both the flag and the listener calls.
        VideoPreferences.soundMuted = true
        val mutes = ArrayList<Boolean>()
        val video = ZV2ResCardVideoView11(context, interaction = object : ZV2ResCardVideoView11.Interaction {
            override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean) { mutes.add(mute) }
        })
        // With hasAudio 0 the sound button does nothing: the flag stays muted and the listener is
        // not called.
        video.currentData = ZV2ResCardVideoData11(ZV2ResCardVideoData11.VideoData(ZV2ResCardVideoData11.SnippetVideoConfig(hasAudio = 0)))
        video.soundButton.performClick()
        assertTrue(VideoPreferences.soundMuted)
        // With hasAudio 1 the tap unmutes and the listener hears mute = false, the only entry in
        // mutes.
        video.currentData = ZV2ResCardVideoData11(ZV2ResCardVideoData11.VideoData(ZV2ResCardVideoData11.SnippetVideoConfig(hasAudio = 1)))
        video.soundButton.performClick()
        assertFalse(VideoPreferences.soundMuted)
        assertEquals(listOf(false), mutes)
        // Resets the shared flag for later tests.
        VideoPreferences.soundMuted = true
    }

    @Test
    fun clearingTheTextFieldTracksItEmptiesItAndReportsTheEmptyTextOnce() {
        val tracked = ArrayList<BaseTrackingData?>()
        // A fake provider whose dispatcher records every trackClick's tracking data.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked.add(trackingData) }
            }
            override fun logException(e: Throwable) {}
        }
        val texts = ArrayList<String>()
        val field = TextFieldType3Snippet(context, interaction = object : TextFieldType3Snippet.Interaction {
            override fun onTextFieldType3TextChanged(data: TextFieldType3Data?, text: String) { texts.add(text) }
        })
        field.data = TextFieldType3Data("search")
        // Typing queues a delayed report of "pizza", which the clear must cancel.
        field.editText.setText("pizza")
        // The argument 22 is passed as it stands; the click goes through ClickDispatchListener
        // with the field itself as the clicked view.
        ClickDispatchListener(field, 22).onClick(field)
        // Runs the main looper's pending tasks, so any delayed text report would fire before the
        // checks.
        ShadowLooper.idleMainLooper()
        assertEquals("", field.editText.text.toString())
        // 0 is END_ICON_NONE in TextInputLayout, so the field is left with no end icon.
        assertEquals(0, field.textInputLayout.endIconMode)
        // The clear is tracked exactly once.
        assertEquals(1, tracked.size)
        // the debounced "pizza" was cancelled: only the cleared text is reported
        assertEquals(listOf(""), texts)
    }
}
