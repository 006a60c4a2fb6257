/*
 * Follows the support chat from an order summary through its main features in one test. A
 * MockWebServer serves two replies in order: an empty object, then a conversation of four
 * messages. These are a text with a feedback button, quick pills, an image bubble and a clickable
 * item selection. The summary's support button starts the host activity, which holds
 * ChatMainWindowFragment. Once the adapter has items, the message list is measured and laid out by
 * hand so view holders exist. Each message, the agent panel, the attachment tray and the location
 * page are then tapped in turn, and results are read from started activities, fragment managers
 * and the view model's messages.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatQuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatMainWindowFragmentTest {

    @Test
    fun orderSupportOpensTheChatWhichLoadsTheConversationAndSendsAPickedReply() {
        val server = MockWebServer()
        // The first reply answers whichever request comes first; only the second request, the
        // conversation, is checked.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"agent":"Asha","messages":[{"messageId":"1","text":"Hi","feedbackButtons":[{"text":"Help","clickAction":{"type":"deeplink","data":"app://help"}}]},{"messageId":"2","type":"pills","options":["Where is my order?"]},{"messageId":"3","type":"zia_image","url":"a.jpg"},{"messageId":"4","type":"clickable","text":"Pick","action":{"type":"item_selection","options":[{"id":"1","type":"stepper","content":{"labels":["Roti"]},"selectedCount":2}]}}]}"""))
        server.start()
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        // orderId 42 must show up as order_id in the conversation request.
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, Intent().putExtra("orderId", "42")).setup().get()
        summary.supportButton.performClick()
        // The host is built from the intent the support button started, so it receives the chat's
        // extras.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        val chat = host.supportFragmentManager.fragments.single() as ChatMainWindowFragment
        // The first takeRequest blocks with no timeout, and the second waits up to 10 seconds.
        // Only the second path is checked, and only its prefix, since the source value is not
        // fixed here.
        assertTrue(server.run { takeRequest(); takeRequest(10, TimeUnit.SECONDS)!!.path!! }.startsWith("/chat/messages?order_id=42&source="))
        val until = System.currentTimeMillis() + 10_000
        // Polls until at least three items are in the adapter, draining the main looper every 20
        // ms for up to 10 seconds.
        while (chat.messagesAdapter.itemCount < 3 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Asha", chat.agentView!!.text.toString())

        val list = chat.chatWindow.messageList!!
        // A RecyclerView creates view holders only during layout, so the list is measured at
        // exactly 1080 by 2000 and laid out before holders are looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // A long press on the first message offers its feedback; its button carries out the button's action.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The feedback fragment is found by its class name used as the tag, and it is reused later
        // for the read receipts.
        val feedback = host.supportFragmentManager.findFragmentByTag(MessageFeedbackFragment::class.java.name) as MessageFeedbackFragment
        (feedback.feedbackView as ViewGroup).getChildAt(1).performClick()
        assertEquals("app://help", shadowOf(host).nextStartedActivity.dataString)
        // A tap on the image bubble's picture downloads it and opens it.
        val bubble = list.findViewHolderForAdapterPosition(2)!!.itemView as ZiaChatBubbleSnippetBase
        bubble.imageView.performClick()
        assertEquals(View.GONE, bubble.downloadButton.visibility)
        // Opening the preview is checked through the class name of the started component.
        assertEquals(MediaPreviewActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The clickable message's item selection sends the counts picked of its options.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The selection fragment is added by a transaction, so pending transactions are run to
        // make it findable at once.
        host.supportFragmentManager.executePendingTransactions()
        (host.supportFragmentManager.fragments.single { it is ItemSelectionV2Fragment }.requireView() as ViewGroup).getChildAt(1).performClick()
        // The reply joins the picked count and the option label: selectedCount 2 and label Roti
        // give 2 x Roti.
        assertEquals("2 x Roti", (chat.activityViewModel!!.messages.value!!.last() as com.zomato.chatsdk.chatuikit.data.ChatMessageData).text)
        // The list is laid out again after the reply was added, so the holder positions match the
        // updated list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // The quick reply under the second message sends it.
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).let { (it as ChatQuickPillsSnippet).performClick() }
        // The four served messages plus the two sent replies make six.
        assertEquals(6, chat.activityViewModel!!.messages.value!!.size)

        // The agent panel's close hides it.
        chat.agentView!!.closeView.performClick()
        assertEquals(View.GONE, chat.agentView!!.visibility)

        // The tray's text icon asks for text in a sheet; its cancel sends nothing and closes it.
        (chat.attachmentTray!!.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The sheet is a child fragment of the chat, so the chat's own childFragmentManager is
        // flushed and searched.
        chat.childFragmentManager.executePendingTransactions()
        val sheet = chat.childFragmentManager.fragments.single { it is TextInputBottomSheetChatSDKFragment } as TextInputBottomSheetChatSDKFragment
        (sheet.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.childFragmentManager.fragments.none { it is TextInputBottomSheetChatSDKFragment })
        // The count is still six, so cancelling sent no message.
        assertEquals(6, chat.activityViewModel!!.messages.value!!.size)

        // The location icon's page sends the map's centre.
        (chat.attachmentTray!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The location page is built from the intent the tray's location icon started.
        val map = Robolectric.buildActivity(ChatSdkShareLocationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The camera is set at 1.5, 2.5, so the sent centre is known in advance: latitude and
        // longitude joined by a comma.
        map.googleMap!!.setCameraPosition(CameraPosition(LatLng(1.5, 2.5), 9f))
        (map.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals("1.5,2.5", shadowOf(map).resultIntent.getStringExtra("location"))

        // Who read the message opens over its feedback, and its tap goes back.
        (feedback.feedbackView as ViewGroup).getChildAt(0).performClick()
        // Read receipts open from the feedback fragment found earlier, so that same reference is
        // reused here.
        host.supportFragmentManager.executePendingTransactions()
        val receipts = host.supportFragmentManager.fragments.single { it is ReadReceiptsFragment }
        receipts.requireView().performClick()
        host.supportFragmentManager.executePendingTransactions()
        // The tap on the receipts view removes it, leaving no ReadReceiptsFragment.
        assertTrue(host.supportFragmentManager.fragments.none { it is ReadReceiptsFragment })
        server.shutdown()
    }
}
