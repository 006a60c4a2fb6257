package com.application.zomato.gold.newgold.history

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.DrawerViewModel
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    @Test
    fun drawerHeaderTapSendsTheSecondSideBarItemsAction() {
        val fragment = DrawerFragment()
        val vm = fragment.viewModel!!
        vm.drawerData.value = DrawerViewModel.DrawerData(DrawerViewModel.SideBarData(listOf(ButtonData("Home"), ButtonData("Gold", ActionItemData("open_gold")))))
        ClickDispatchListener(fragment, 3).onClick(View(org.robolectric.RuntimeEnvironment.getApplication()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("open_gold", vm.clickActionEvent.value?.peekContent()?.actionType)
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
