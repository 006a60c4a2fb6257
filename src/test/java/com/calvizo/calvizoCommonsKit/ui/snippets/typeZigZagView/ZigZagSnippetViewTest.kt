/*
 * Checks that a zigzag snippet keeps the background colour from earlier data when later data has
 * none: red from JSON stays after an empty ZigZagData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import android.graphics.Color
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZigZagSnippetViewTest {
    @Test
    fun colourFromDataIsKeptWhenLaterDataHasNone() {
        val view = ZigZagSnippetView(RuntimeEnvironment.getApplication())
        // Parsed with Gson so that the colour comes in through its bg_color JSON field.
        view.setData(Gson().fromJson("""{"bg_color": ${Color.RED}}""", ZigZagData::class.java))
        assertEquals(Color.RED, view.binding.topView.zigzagBackgroundColor)
        view.setData(ZigZagData())
        assertEquals(Color.RED, view.binding.topView.zigzagBackgroundColor)
    }
}
