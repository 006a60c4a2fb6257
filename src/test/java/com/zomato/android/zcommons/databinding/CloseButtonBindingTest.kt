package com.zomato.android.zcommons.databinding

import android.net.Uri
import android.os.Looper
import com.application.zomato.R
import com.application.zomato.app.AppDeepLinks
import com.application.zomato.app.FragmentHostActivity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloseButtonBindingTest {

    @Test
    fun filtersSheetFromItsLinkBindsTheCloseButtonThatClosesIt() {
        val intent = AppDeepLinks.intent(RuntimeEnvironment.getApplication(), Uri.parse("zomato://filters"))
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.fragments.single() as FiltersBottomSheet
        sheet.requireView().findViewById<ZIconFontTextView>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
