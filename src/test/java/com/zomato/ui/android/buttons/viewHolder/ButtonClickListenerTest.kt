/*
 * Exercises the tap handling of several UI kit snippets under Robolectric, using the app theme.
 * trackTaps installs a global AtomicLibProvider whose dispatcher records only the one-argument
 * trackClick payloads into tracked. tearDown clears that global after each test so a fake cannot
 * leak into later tests. Some snippets are built directly. Others go through a UniversalAdapter
 * with UiKitRenderers, where the test creates and binds a view holder by hand, as a list would.
 * The tests cover expand and collapse with tracking, check box toggling and its disabled state,
 * bottom button routing, mute toggling and cursor placement.
 */
package com.zomato.ui.android.buttons.viewHolder

import android.view.ContextThemeWrapper
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextType50Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippetV2View
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonClickListenerTest {
    /**
     * Wraps the application in the app theme so inflated views can resolve theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Filled by the fake dispatcher. JUnit makes a new test instance per test method, so each test
     * starts with an empty list.
     */
    private val tracked = ArrayList<Any?>()

    /**
     * Replaces the global provider. The three-argument trackClick is a no-op here; only the
     * one-argument form is recorded.
     */
    private fun trackTaps() {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {}
                override fun trackClick(data: Any?) { tracked.add(data) }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        // AtomicLibInit.provider is process-wide, so it is reset after every test, whether or not
        // that test installed one.
        AtomicLibInit.provider = null
    }

    @Test
    fun ratingListIconExpandsAndCollapsesAndTracksTheShownIcon() {
        trackTaps()
        val snippet = AddRatingSnippetType3Snippet(context)
        val expand = IconData("e")
        val collapse = IconData("c")
        // Three items, starting collapsed, with distinct expand and collapse icons so the tracked
        // payloads can be told apart.
        snippet.data = AddRatingSnippetDataType3(listOf("a", "b", "c"), isExpanded = false, collapsedIcon = collapse, expandIcon = expand)
        // The first tap expands all 3 items and sets isExpanded. The second tap collapses them
        // back to 0. Each tap tracks the icon shown before it, so tracked reads expand, then
        // collapse.
        snippet.iconView.performClick()
        assertEquals(3, snippet.visibleItems)
        assertEquals(true, snippet.data?.isExpanded)
        snippet.iconView.performClick()
        assertEquals(0, snippet.visibleItems)
        assertEquals(listOf<Any?>(expand, collapse), tracked)
    }

    @Test
    fun instructionCheckBoxTogglesUnlessDisabled() {
        val disabledTaps = ArrayList<InstructionsV2Data?>()
        // One object serves as the renderer's interaction and as the snippet listener. Only the
        // disabled-click callback is overridden, so only taps on a disabled box are recorded.
        val screen = object : InstructionsSnippetV2View.Interaction, InstructionsV2Snippet.Listener {
            override fun onDisabledCheckBoxClicked(data: InstructionsV2Data?) { disabledTaps.add(data) }
        }
        // The list's renderer shows the instructions row; its check box is the snippet tapped.
        val adapter = UniversalAdapter(UiKitRenderers.get(screen))
        adapter.setData(listOf(InstructionsV2Data(InstructionsV2Data.CheckBoxData())))
        // Creates the holder with a throwaway FrameLayout parent and binds position 0 by hand, as
        // a RecyclerView would.
        val row = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        val snippet = (row.itemView as InstructionsSnippetV2View).checkBoxInstruction
        // An unset state shows unchecked: the first tap checks it, the next unchecks it.
        snippet.performClick()
        assertTrue(snippet.checkBox!!.isChecked)
        snippet.performClick()
        assertFalse(snippet.checkBox!!.isChecked)
        // A disabled, unchecked box is bound into the same holder, so the snippet reference taken
        // above still points at the live view.
        val disabled = InstructionsV2Data(InstructionsV2Data.CheckBoxData(isChecked = false, isDisabled = true))
        adapter.setData(listOf(disabled))
        adapter.bindViewHolder(row, 0)
        // A tap on a disabled box must report its data to the listener and leave the box
        // unchecked.
        snippet.performClick()
        assertEquals(listOf(disabled), disabledTaps)
        assertFalse(snippet.checkBox!!.isChecked)
    }

    @Test
    fun bottomButtonsRunTheirActionsAndReportWhatTheSnippetHolds() {
        trackTaps()
        val heard = ArrayList<Any?>()
        // The type 29 listener records the button's text, so heard begins with "Go".
        val type29 = V3ImageTextType29Snippet(context, listener = object : V3ImageTextType29Snippet.Listener {
            override fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?) { heard.add(button?.text) }
        })
        val action = ActionItemData("open")
        type29.data = V3ImageTextSnippetDataType29(V3ImageTextSnippetDataType29.BottomContainer(ButtonData("Go", action)))
        // The tap tracks the button's click action through the one-argument trackClick and hands
        // the button to the listener.
        type29.bottomButton.performClick()
        assertEquals(listOf<Any?>(action), tracked)

        // The list's renderer shows the rating snippet with its data.
        val adapter = UniversalAdapter(UiKitRenderers.get(object : RatingSnippetType1.Listener {
            override fun onBottomButtonClicked(rating: Float?, id: String?, action: ActionItemData?) { heard.add(listOf(rating, id, action?.actionType)) }
        }))
        adapter.setData(listOf(RatingSnippetType1Data("r1", ButtonData("Submit", ActionItemData("submit")))))
        val rating = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView as RatingSnippetType1
        // The rating bar is set to 4 before the tap, so the listener receives 4f from the bar, not
        // from the data.
        rating.ratingBar!!.rating = 4f
        rating.bottomButton.performClick()
        // The order in heard shows the type 29 tap came first, followed by the rating snippet's
        // rating, id and submit action.
        assertEquals(listOf<Any?>("Go", listOf(4f, "r1", "submit")), heard)
    }

    @Test
    fun soundToggleAndCursorMove() {
        // VideoPreferences is global state. Starting muted, the first tap reports unmute (false)
        // and the second reports mute (true), so the preference ends muted again.
        VideoPreferences.soundMuted = true
        val mutes = ArrayList<Boolean>()
        val video = V3ImageTextType50Snippet(context, listener = object : V3ImageTextType50Snippet.Listener {
            override fun onMuteButtonClicked(videoId: String?, mute: Boolean) { mutes.add(mute) }
        })
        video.soundButton.performClick()
        video.soundButton.performClick()
        assertEquals(listOf(false, true), mutes)
        assertTrue(VideoPreferences.soundMuted)

        val field = ZTextInputField(context)
        field.editText.setText("hello")
        // The cursor is put at the start; a tap must move it to the end, which is 5, the length of
        // "hello".
        field.editText.setSelection(0)
        field.editText.performClick()
        assertEquals(5, field.editText.selectionStart)
    }
}
