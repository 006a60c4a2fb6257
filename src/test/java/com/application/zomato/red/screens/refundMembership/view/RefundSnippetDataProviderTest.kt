package com.application.zomato.red.screens.refundMembership.view

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.application.zomato.red.screens.refundMembership.data.RefundPageData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundSnippetDataProviderTest {
    private class Row(override var bgColor: ColorData?) : UniversalRvData, BgColorProvider

    @Test
    fun refundRowsGetTheirOwnBackgrounds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProMembershipRefundFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.refundPageData = RefundPageData(listOf(Row(ColorData("blue")), Row(null)))
        val provider = (fragment.recyclerView!!.getItemDecorationAt(0) as SnippetHelper).dataProvider
        assertEquals(Color.BLUE, provider.getBackgroundColorAt(0))
        assertNull(provider.getBackgroundColorAt(1))
        assertNull(provider.getBackgroundColorAt(2))
    }
}
