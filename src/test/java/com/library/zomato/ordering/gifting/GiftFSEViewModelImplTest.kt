package com.library.zomato.ordering.gifting

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GiftFSEViewModelImplTest {

    @Test
    fun pageResourceBecomesRowsOverlayAndRetry() {
        val repo = GiftingRepository()
        val vm = GiftFSEViewModelImpl(repo)
        vm.rvItemsLiveData.observeForever { }
        val top = SnippetConfigSeparatorType("top")
        val shown = EmptySnippetData()
        val page = GiftingPageFetchResponse(
            "Gifts",
            listOf(
                SnippetResponseData(shown, SnippetConfig(topSeparator = SnippetConfigSeparator(top))),
                SnippetResponseData(EmptySnippetData(), SnippetConfig(shouldHide = true)),
            ),
        )
        repo.fetchGiftingPage()
        assertEquals(true, vm.loadingLiveData.value)
        repo.onResponse(page)
        val rows = vm.rvItemsLiveData.value!!
        assertEquals(3, rows.size)
        assertEquals("Gifts", (rows[0] as SectionHeaderVR.Data).data)
        assertEquals(listOf(top, shown), rows.drop(1))
        assertEquals(false, vm.loadingLiveData.value)
        assertEquals(0, vm.overlayLiveData.value!!.overlayType)

        repo.onFailure("Try later")
        assertEquals("Try later", vm.errorToastLiveData.value)
        assertEquals(0, vm.overlayLiveData.value!!.overlayType)

        repo.onFailure(" ")
        val overlay = vm.overlayLiveData.value!!
        assertEquals(1, overlay.overlayType)
        assertEquals(5, overlay.sizeType)
        assertEquals(1, overlay.ncvType)
        overlay.ncvRefreshClickListener!!.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(true, vm.loadingLiveData.value)
        assertTrue(repo.pageLiveData.value!!.status == com.zomato.commons.network.Resource.Status.LOADING)
        assertNull(repo.pageLiveData.value!!.data)
    }
}
