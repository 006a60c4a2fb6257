/*
 * Gathers click-handling checks for several unrelated screens and views, most of them hosted on
 * one AppCompatActivity under Robolectric. Sheets are shown and the main looper drained before
 * their views are touched, and listeners are installed after the sheet exists. Results are read
 * from listener calls, an event bus, the fragment manager or view state. The cases cover changing
 * the tips payment, closing a rider rating, sending an audio reply, placing the OTP cursor,
 * choosing a crystal snippet button's action, paging through stories and tapping a promo.
 */
package com.application.zomato.user.profile.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.RiderRatingData
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Drains pending main-looper work, such as fragment transactions and posted click handling.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tipsChangePaymentTellsTheListenerAndHidesTheFailure() {
        val sheet = TipsCartBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        idle()
        var asked = 0
        sheet.tipsCartListener = object : TipsCartBottomSheet.TipsCartListener {
            override fun onChangePaymentClicked() { asked++ }
        }
        // The failure panel is made visible first, so the test can see the click hide it.
        sheet.pgFailure.visibility = View.VISIBLE
        sheet.pgFailure.findViewById<View>(R.id.btn_change).performClick()
        assertEquals(1, asked)
        assertEquals(View.GONE, sheet.pgFailure.visibility)
    }

    @Test
    fun riderRatingClosePostsTheEventThenDismisses() {
        val sheet = RiderRatingBottomSheet()
        sheet.show(activity.supportFragmentManager, "rating")
        idle()
        val events = ArrayList<BusEvent>()
        val observer = Observer<BusEvent> { events.add(it) }
        // The observer is registered only around the click, so only the event caused by this click
        // is collected.
        EventBus.register(RiderRatingData, observer)
        (sheet.view as android.view.ViewGroup).getChildAt(1).performClick()
        idle()
        EventBus.unregister(RiderRatingData, observer)
        // Closing posts exactly one event, with data 0, and the sheet is then gone from the
        // fragment manager.
        assertEquals(listOf(0), events.map { it.data })
        assertNull(activity.supportFragmentManager.findFragmentByTag("rating"))
    }

    @Test
    fun audioSendHandsTheSavedFileOnlyWhenThereIsOneAndAlwaysDismisses() {
        val sent = ArrayList<String>()
        // Opens a fresh audio sheet under the same tag with message id m1 and quick reply pill 4.
        // It sets the conversation and listener after showing the sheet, then sets the recorded
        // file path, which may be null.
        fun open(path: String?): AudioInputBottomSheetChatSDKFragment {
            val sheet = AudioInputBottomSheetChatSDKFragment()
            sheet.arguments = Bundle().apply {
                putSerializable(AudioInputBottomSheetChatSDKFragment.ARG_FRAGMENT_DATA, AudioInputBottomSheetChatSDKFragment.FragmentData("m1"))
                putInt(AudioInputBottomSheetChatSDKFragment.QUICK_REPLY_PILL_ID, 4)
            }
            sheet.show(activity.supportFragmentManager, "audio")
            idle()
            sheet.conversationId = "c1"
            sheet.submitListener = object : AudioInputBottomSheetChatSDKFragment.SubmitListener {
                override fun onAudioSubmitted(data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData, conversationId: String?, replyData: String?, quickReplyPillId: Int?) {
                    sent.add("${data.parentMessageId} ${data.filePath} $conversationId $quickReplyPillId")
                }
            }
            sheet.audioViewModel!!.audioFilePathLD.value = path
            return sheet
        }
        // With no file path, the send tap reports nothing but still dismisses the sheet.
        open(null).sendButton!!.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("audio"))
        open("/cache/a.m4a").sendButton!!.performClick()
        idle()
        // Only the second sheet reports, joining the message id, the file path, the conversation
        // id and the pill id.
        assertEquals(listOf("m1 /cache/a.m4a c1 4"), sent)
        assertNull(activity.supportFragmentManager.findFragmentByTag("audio"))
    }

    @Test
    fun otpTapMovesTheCursorToTheEndBeforeTheListener() {
        val field = ZOtpEditText(activity)
        field.setText("123")
        // The cursor starts at 0, and the tap must move it to the end of the three characters
        // before the click listener runs.
        field.setSelection(0)
        var cursorAtTap = -1
        field.otpClickListener = View.OnClickListener { cursorAtTap = field.selectionStart }
        field.performClick()
        assertEquals(3, cursorAtTap)
    }

    @Test
    fun crystalType9ButtonPrefersTheButtonsActionOverTheSnippets() {
        val reported = ArrayList<ActionItemData?>()
        val snippet = CrystalSnippetType9(activity, interaction = object : CrystalSnippetType9.Interaction {
            override fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?) { reported.add(action) }
        })
        val buttonAction = ActionItemData("deeplink", "a")
        val snippetAction = ActionItemData("deeplink", "b")
        // When the button has its own click action, that action is reported; when it has none, the
        // snippet-level action is used instead.
        snippet.setData(CrystalSnippetDataType9(ButtonData(clickAction = buttonAction), snippetAction))
        snippet.button.performClick()
        snippet.setData(CrystalSnippetDataType9(ButtonData(), snippetAction))
        snippet.button.performClick()
        assertSame(buttonAction, reported[0])
        assertSame(snippetAction, reported[1])
    }

    @Test
    fun storyNextAdvancesAndClosesPastTheLast() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With two stories, the first tap moves to index 1 and the second tap, past the last
        // story, finishes the host activity.
        val stories = MenuStoriesFragment().apply { arguments = Bundle().apply { putInt(MenuStoriesFragment.ARG_STORY_COUNT, 2) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, stories).commitNow()
        stories.nextButton!!.performClick()
        assertEquals(1, stories.currentStoryIndex)
        stories.nextButton!!.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun promoTapNeedsPromoData() {
        val clicked = ArrayList<UniversalRvData>()
        val holder = PromoViewHolder(View(activity), object : PromoViewHolder.MenuInteractionListener {
            override fun onPromoClicked(promo: UniversalRvData) { clicked.add(promo) }
        })
        // Before any bind there is no promo data, so the tap reports nothing.
        holder.itemView.performClick()
        assertFalse(clicked.isNotEmpty())
        val promo = object : UniversalRvData {}
        holder.bind(promo)
        holder.itemView.performClick()
        assertEquals(listOf(promo), clicked)
    }
}
