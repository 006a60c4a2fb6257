/*
 * Checks the retry button held by NitroOverlay. For overlay type 1 it is shown with the label
 * "Retry". A tap runs the item's refresh listener and the overlay click interface only while the
 * button's clickState is the default. After binding overlay type 2 the button is hidden.
 */
package com.zomato.ui.android.buttons.viewHolder

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonViewHolderTest {

    @Test
    fun overlayRetryButtonRunsTheShownItemsRefreshWhileClickable() {
        val overlay = NitroOverlay<NitroOverlayData>(RuntimeEnvironment.getApplication())
        var retries = 0
        var told = 0
        // Counts calls to the overlay-level click interface separately from the item's refresh
        // listener.
        overlay.setOverlayClickInterface { told++ }
        overlay.setItem(NitroOverlayData().apply { overlayType = 1; ncvRefreshClickListener = AtomicDataInterface { retries++ } })
        val retry = overlay.retryButton
        assertEquals(View.VISIBLE, retry.itemView.visibility)
        assertEquals("Retry", retry.binding.root.let { (it as android.widget.TextView).text.toString() })
        // With clickState 1 the tap is ignored, so retries stays 0.
        retry.bind(ButtonItem("Retry", clickState = 1))
        retry.itemView.performClick()
        assertEquals(0, retries)
        // Rebinding with the default clickState re-enables the tap. One tap then moves both
        // counters to 1, so it reaches the item's refresh listener and the overlay interface.
        retry.bind(ButtonItem("Retry"))
        retry.itemView.performClick()
        assertEquals(1, retries)
        assertEquals(1, told)
        // Setting an item with overlayType 2 must hide the same retry button (GONE).
        overlay.setItem(NitroOverlayData().apply { overlayType = 2 })
        assertEquals(View.GONE, retry.itemView.visibility)
    }
}
