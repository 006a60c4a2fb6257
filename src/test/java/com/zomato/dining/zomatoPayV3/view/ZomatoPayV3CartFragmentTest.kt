package com.zomato.dining.zomatoPayV3.view

import android.view.View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    @Test
    fun inputDataBindsTheInputAndShowsTheButtonOnlyWhileEditable() {
        val intent = com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), ZomatoPayV3CartFragment::class.java)
        val fragment = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        val vm = fragment.getPageViewModel()
        vm.bottomButtonLD.value = "Pay"
        val editable = InputTextDataType4("120", editable = true)
        vm.inputTextLD.value = editable
        assertEquals(View.VISIBLE, fragment.binding.bottomButtonContainer.visibility)
        assertEquals(editable, fragment.binding.inputText.currentData)
        assertNotNull(fragment.binding.inputText.railView.adapter)
        assertEquals(true, vm.inputEditableLD.value)

        vm.inputTextLD.value = InputTextDataType4("120", editable = false)
        assertEquals(View.GONE, fragment.binding.bottomButtonContainer.visibility)
        assertEquals(false, vm.inputEditableLD.value)
        vm.inputTextLD.value = null
        assertEquals(View.GONE, fragment.binding.inputText.visibility)

        // The ribbon shows while the input is not being edited; an error overlay hides the bottom bar.
        fragment.ribbonLD.value = com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse.RibbonData("Save 10%")
        assertEquals(View.VISIBLE, fragment.binding.ribbonContainer.visibility)
        fragment.nitroOverlayLD.value = com.zomato.android.zcommons.overlay.NitroOverlayData().apply { overlayType = 1 }
        assertEquals(View.GONE, fragment.binding.bottomContainer.visibility)
        assertEquals(true, vm.overlayErrorLD.value)
    }
}
