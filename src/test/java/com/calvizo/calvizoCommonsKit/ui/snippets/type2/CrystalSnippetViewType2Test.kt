/*
 * Checks that a type-2 crystal snippet, created and bound through its view renderer, shows its
 * data, picks one of two button layouts, and passes every tap to the interaction the renderer was
 * built with. A recording interaction turns each callback into a string in call order, so one list
 * comparison checks both which handlers ran and in what sequence. The bound row is then rebound in
 * place, and a second row is created: setData alone must refresh the enabled state, and a row with
 * only a left button uses the single-button layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrystalSnippetViewType2Test {

    /**
     * Records each callback as a short tag; the snippet tap also keeps the action type, so the
     * test can tell which click action was passed.
     */
    private class Recorder : CrystalSnippetInteraction {
        val events = ArrayList<String>()
        override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData) { events += "snippet:" + clickAction.actionType }
        override fun onLeftImageClicked(data: CrystalSnippetDataType2?) { events += "image" }
        override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2?) { events += "first" }
        override fun onCrystalSnippetType2MiddleButtonClicked(data: CrystalSnippetDataType2?) { events += "middle" }
        override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2?) { events += "second" }
    }

    /**
     * Does what a list adapter does: the renderer creates a holder inside a throwaway FrameLayout
     * parent and binds the data; the holder's itemView is the snippet view itself, hence the cast.
     */
    private fun bind(renderer: CrystalSnippetViewRenderer, data: CrystalSnippetDataType2): CrystalSnippetViewType2 {
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        renderer.bindView(data, holder)
        return holder.itemView as CrystalSnippetViewType2
    }

    @Test
    fun rendererRowShowsItsDataAndRoutesEveryTap() {
        val recorder = Recorder()
        val renderer = CrystalSnippetViewRenderer(recorder)
        // Three buttons are given, so the multi-button layout is expected; the right button's
        // isActionDisabled of 1 should leave second_button disabled.
        val data = CrystalSnippetDataType2(
            title = TextData("Order placed"),
            leftImage = ImageData(height = 40, clickAction = ActionItemData("open_image")),
            leftButton = ButtonData("Help"),
            middleButton = ButtonData("Call"),
            rightButton = ButtonData("Track", isActionDisabled = 1),
            clickAction = ActionItemData("open_order"),
        )
        val view = bind(renderer, data)
        assertEquals("Order placed", view.binding.title.text.toString())
        // buttonLayout1 is the single-button layout and buttonLayout2 the multi-button one; with
        // three buttons only buttonLayout2 shows.
        assertEquals(View.GONE, view.binding.buttonLayout1.root.visibility)
        assertEquals(View.VISIBLE, view.binding.buttonLayout2.root.visibility)
        assertFalse(view.findViewById<View>(R.id.second_button).isEnabled)

        // performClick calls the listener even on a disabled view, so the disabled second button
        // still reports "second". The taps run row, image, first, middle, second, and the expected
        // list follows that order.
        view.performClick()
        view.binding.image.performClick()
        view.findViewById<View>(R.id.first_button).performClick()
        view.findViewById<View>(R.id.middle_button).performClick()
        view.findViewById<View>(R.id.second_button).performClick()
        assertEquals(listOf("snippet:open_order", "image", "first", "middle", "second"), recorder.events)

        // The same row recycled for an order whose right button is enabled.
        view.setData(CrystalSnippetDataType2(leftButton = ButtonData("Help"), rightButton = ButtonData("Track")))
        // The new rightButton has no isActionDisabled, so setData must reset the flag instead of
        // keeping the earlier disabled state.
        assertTrue(view.findViewById<View>(R.id.second_button).isEnabled)

        // A row with only a left button shows the single-button layout; its button is the first button.
        recorder.events.clear()
        // No leftImage is given, so the left image container is expected to be GONE.
        val single = bind(renderer, CrystalSnippetDataType2(title = TextData("Delivered"), leftButton = ButtonData("Rate")))
        assertEquals(View.VISIBLE, single.binding.buttonLayout1.root.visibility)
        assertEquals(View.GONE, single.binding.leftImageContainer.visibility)
        // only_button sits in the single-button layout yet reports through the first-button
        // callback, so the list holds just "first".
        single.findViewById<View>(R.id.only_button).performClick()
        assertEquals(listOf("first"), recorder.events)
        // currentData holds the last bound data, here the row titled "Delivered".
        assertTrue(single.currentData?.title?.text == "Delivered")
    }
}
