package com.application.zomato.gold.newgold.history

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    @Test
    fun stationAndMoneyPagesBackButtonsLeaveThem() {
        for (page in listOf(com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment::class.java, com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment::class.java)) {
            val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
                com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), page)).setup().get()
            val root = host.supportFragmentManager.fragments.single().requireView() as android.view.ViewGroup
            root.getChildAt(root.childCount - 1).performClick()
            assertTrue(host.isFinishing)
        }
    }

    @Test
    fun clearCartButtonTellsTheInteractionThenClosesWithoutTrackingTheDismiss() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = ArrayList<ActionItemData?>()
        val sheet = ClearCartBottomSheet().apply {
            sheetData = ClearCartBottomSheet.SheetData(ButtonData("Clear", ActionItemData("clear_cart")))
            interaction = object : ClearCartBottomSheet.Interaction {
                override fun onButtonClicked(clickAction: ActionItemData?) { heard += clickAction }
            }
        }
        sheet.show(host.supportFragmentManager, "clear")
        shadowOf(Looper.getMainLooper()).idle()
        ClickDispatchListener(sheet, 15).onClick(View(host))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("clear_cart", heard.single()?.actionType)
        assertFalse(sheet.shouldTrackDismiss)
        assertFalse(sheet.isAdded)
    }
}
