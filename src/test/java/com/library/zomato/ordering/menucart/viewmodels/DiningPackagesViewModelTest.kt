/*
 * Opens a restaurant menu from a link, with serveApi answering first the menu load and then the
 * dining package sheet. It resolves an "open_dining_package" action and reads the
 * DiningPackagesViewModel held by the sheet that opened. It checks that the rows are a section
 * header carrying the served headerTitle followed by the option rows, and that a counter tap
 * queues a Jumbo event with the restaurant, the item, the direction and the quantity.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiningPackagesViewModelTest {

    @Test
    fun packageRowsGetTheBrunchHeaderAndCounterTapsAreTracked() {
        // The package's sheet loads its title and options.
        val server = serveApi("""{"menuTabs":[]}""", """{"headerTitle":{"text":"Brunch"},"customisation":{"optionRows":[{"type":"empty_snippet","snippetData":{}}]}}""")
        val menu = openLink<ResMenuCartActivity>("zomato://restaurant?res_id=7").getMenuFragment()!!
        // The package action is resolved only after the menu has loaded successfully.
        awaitMain { menu.viewModel.menuRepository.menuLiveData.value?.status == Resource.Status.SUCCESS }
        menu.viewModel.resolveAction(ActionItemData("open_dining_package", MenuItemData("i1")))
        ShadowLooper.idleMainLooper()
        val sheet = menu.childFragmentManager.findFragmentByTag(BaseMenuCustomizationFragment::class.java.name)!!
        // Using the sheet as the owner reads the view model instance stored for that sheet, which
        // is the one it filled.
        val vm = ViewModelProvider(sheet)[DiningPackagesViewModel::class.java]
        // Two rows: one header plus the single served option row.
        awaitMain { vm.itemsData.value?.size == 2 }
        server.shutdown()
        val rows = vm.itemsData.value!!
        assertEquals("Brunch", ((rows[0] as SectionHeaderVR.Data).data as com.zomato.ui.atomiclib.data.text.TextData).text)
        assertTrue(rows[1] is EmptySnippetData)

        // Worked case: quantity 3 with a change of -1 gives action "remove" and quantity "3", with
        // restaurant 7 and item i1 coming from the opened link and action.
        vm.trackPackageCounterTap(3, -1)
        // The event just tracked is the last one in the queue.
        val event = Jumbo.queue.last()
        assertEquals("PackagesCounterTapped", event.eventName)
        assertEquals(
            mapOf("res_id" to "7", "item_id" to "i1", "action" to "remove", "quantity" to "3", "membership_type" to "non_pro"),
            event.fields,
        )
    }
}
