/*
 * Parses a server-style JSON object with Gson into the type-25 data and checks that each
 * snake_case key lands on its property. It then checks that a 12-span grid gives the row every
 * span. Finally, it checks that the home list renders the row as a selected card titled "Veg".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.google.gson.Gson
import com.zomato.ui.lib.utils.rv.viewrenderer.homeList
import com.zomato.ui.lib.utils.rv.viewrenderer.rowView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZV3ImageTextSnippetDataType25Test {

    @Test
    fun serverJsonFillsTheSnippetTheHomeListShowsOnAWholeRow() {
        val data = Gson().fromJson(
            """{"id":"p1","title":{"text":"Veg"},"is_selected":true,"group_id":"g","corner_radius":8,
               "click_action":{"type":"select"},"span_layout_config":{"span_count":4}}""",
            ZV3ImageTextSnippetDataType25::class.java,
        )
        assertEquals("p1", data.id)
        assertEquals("Veg", data.titleData?.text)
        assertTrue(data.isSelected!!)
        assertEquals("g", data.groupId)
        assertEquals(8, data.cornerRadius)
        assertEquals("select", data.clickAction?.actionType)
        // The item provider returns the same data for any position, so every span lookup sees this
        // snippet.
        val grid = SpanLayoutConfigGridLayoutManager(RuntimeEnvironment.getApplication(), 12, object : SpanLayoutConfigGridLayoutManager.ItemProvider {
            override fun getItemAtPosition(position: Int): Any? = data
        })
        // A span size equal to the grid's 12 spans means the row takes the whole width.
        assertEquals(12, grid.spanSizeLookup.getSpanSize(0))
        // The JSON-built data goes through the home list unchanged, so the parsed title and
        // selection drive the rendered card.
        val card = rowView(homeList(data), 0) as ZV3ImageTextSnippetType25
        assertEquals("Veg", card.title.text.toString())
        assertTrue(card.isSelected)
    }
}
