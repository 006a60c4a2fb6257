/*
 * Binds a cancellation-policy view to a heading and a list of icon-and-text rows, then clears it
 * and checks what the view builds in each case.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CancelOrderPolicyViewTest {
    @Test
    fun bindsHeadingAndRebuildsRows() {
        val view = CancelOrderPolicyView(RuntimeEnvironment.getApplication())
        val rows = listOf(
            CancelOrderPolicyData.Item(IconData("e900", size = 14), TextData("Free cancellation for 60s")),
            CancelOrderPolicyData.Item(null, TextData("No refund after pickup")),
        )
        view.setData(CancelOrderPolicyData(TextData("Cancellation policy"), rows))
        // Binding the same data twice must still leave two rows, so each setData rebuilds the
        // container instead of appending to it.
        view.setData(CancelOrderPolicyData(TextData("Cancellation policy"), rows))
        assertEquals("Cancellation policy", view.binding.header.text.toString())
        assertEquals(2, view.binding.itemsContainer.childCount)
        val first = view.binding.itemsContainer.getChildAt(0) as LinearLayout
        // Each row is a LinearLayout whose first child shows the icon's code text and whose second
        // child shows the row text.
        assertEquals("e900", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Free cancellation for 60s", (first.getChildAt(1) as TextView).text.toString())

        // With neither heading nor rows, both the header and the row container are expected to be
        // GONE.
        view.setData(CancelOrderPolicyData(null, null))
        assertEquals(View.GONE, view.binding.header.visibility)
        assertEquals(View.GONE, view.binding.itemsContainer.visibility)
    }
}
