package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.DiningPackagesRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiningPackagesViewModelTest {

    @Test
    fun packageRowsGetTheBrunchHeaderAndCounterTapsAreTracked() {
        val repo = DiningPackagesRepository(7, MenuItemData("i1"), true)
        val vm = ViewModelProvider(ViewModelStore(), DiningPackagesViewModel.DiningPackagesViewModelFactory(repo, DiningPackagesDataCurator()))
            .get(DiningPackagesViewModel::class.java)
        assertSame(vm.titleData, vm.headerData)
        val title = TextData("Brunch")
        repo.headerTitleData.value = title
        vm.itemsData.observeForever { }
        val option = EmptySnippetData()
        repo.customisationLiveData.value = CustomizationHelperData(listOf(option))
        val rows = vm.itemsData.value!!
        assertSame(title, (rows[0] as SectionHeaderVR.Data).data)
        assertSame(option, rows[1])

        vm.trackPackageCounterTap(3, -1)
        val event = Jumbo.queue.last()
        assertEquals("PackagesCounterTapped", event.eventName)
        assertEquals(
            mapOf("res_id" to "7", "item_id" to "i1", "action" to "remove", "quantity" to "3", "membership_type" to "pro"),
            event.fields,
        )
    }
}
