/*
 * Covers text, OTP, video, tooltip, order, radio and multi-line rows in the home list. The first
 * test installs an AtomicLibInit provider that counts trackClick calls and taps one view per row.
 * It checks the started activities most recent first, and checks that tapping the OTP field moves
 * its cursor to the end. The second test checks rows that post their own data to the home view
 * model, a radio row and a type-6 row whose end icon lifts its line limit.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.*
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltipsnippet.*
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.*
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.*
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.*
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.*
import com.zomato.ui.lib.organisms.snippets.otpField.*
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.*
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.*
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.*
import com.zomato.ui.lib.organisms.snippets.video.customViews.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTextAndAtomSnippetsTest {

    @Test
    fun actionRowsCarryOutTheirActions() {
        // Each row's link is its own label, so the started activities identify which tap opened
        // them.
        fun open(link: String) = ActionItemData("deeplink", link)
        val list = homeList(
            ZTextSnippetDataType15(ButtonData("G", open("t15"))), TextSnippetDataType16(open("t16")),
            MultiLineTextSnippetDataType5(ButtonData("O", open("m5"))),
            OtpFieldSnippetData(OtpFieldSnippetData.OtpSnippetData(ButtonData("R", open("otp")))),
            ZVideoTextSnippetDataType2(ZVideoTextSnippetDataType2.Restaurant(ActionItemData("deeplink", DeeplinkActionData("video")))),
            TooltipSnippetType1Data("Hi", open("tip")),
        )
        // Counts every trackClick during the six taps; two of them are tracked.
        var tracked = 0
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked++ }
            }
            override fun logException(e: Throwable) {}
        }
        (rowView(list, 0) as ZTextSnippetType15).button.performClick()
        rowView(list, 1).performClick()
        (rowView(list, 2) as MultiLineTextSnippetType5).button.performClick()
        (rowView(list, 3) as OtpFieldSnippetType1).resendButton.performClick()
        rowView(list, 4).performClick()
        rowView(list, 5).performClick()
        // Cleared before the asserts, so a failing assert does not leave the counting provider in
        // place for other tests.
        AtomicLibInit.provider = null
        assertEquals(2, tracked)
        val home = shadowOf(list.context as HomeActivity)
        // The video row's action data is a DeeplinkActionData rather than a plain link, yet it
        // still starts "video".
        assertEquals(listOf("tip", "video", "otp", "m5", "t16", "t15"), (0..5).map { home.nextStartedActivity.dataString })
        // With the cursor placed at 0 in the four-digit text, a tap moves it to 4, the end.
        val otp = (rowView(list, 3) as OtpFieldSnippetType1).otpEditText.apply { setText("1234"); setSelection(0); performClick() }
        assertEquals(4, otp.selectionStart)
    }

    @Test
    fun orderRadioAndExpandableRowsAct() {
        val order = OrderHistorySnippetDataType1()
        val ten = MultiLineTextSnippetDataType10()
        val list = homeList(order, ten, ZRadioButtonSnippetDataType7(false, false), MultiLineTextSnippetDataType6("T", MultiLineTextSnippetDataType6.MidContainer("Long", 0)))
        val actions = (list.context as HomeActivity).getHomeViewModel().clickActionLiveData
        // The live data value is read after each tap, so each row must post itself; a single read
        // at the end would see only the last.
        assertEquals(listOf(order, ten), (0..1).map { rowView(list, it).performClick(); actions.value!!.actionData })
        // a tapped option's radio button is picked
        val radio = (rowView(list, 2) as ZRadioButtonSnippetType7).apply { performClick() }
        assertTrue(radio.clickView!!.isChecked)
        val text = rowView(list, 3) as MultiLineTextSnippetType6
        text.endIconView.performClick()
        // Int.MAX_VALUE as max lines means the middle text is no longer capped after the end icon
        // tap.
        assertEquals(Int.MAX_VALUE, text.midTextView.maxLines)
    }
}
