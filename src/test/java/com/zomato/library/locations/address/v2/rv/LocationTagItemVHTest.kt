package com.zomato.library.locations.address.v2.rv

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationTagItemVHTest {

    @Test
    fun chipFollowsTheRowSelectionAndEnabledStateAndSelectsOnTap() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val home = AddressTag("home")
        val work = AddressTag("work")
        val selected = MutableLiveData<AddressTag?>(work)
        val enabled = MutableLiveData(true)
        val picked = mutableListOf<AddressTag?>()
        val vh = LocationTagItemVH(activity, tagsInteraction = object : TagsInteraction {
            override fun onTagSelected(tag: AddressTag?) { picked.add(tag) }
        })
        vh.setLifeCycleOwner(activity)
        vh.setData(AddressTagWithSelection(home, selected, enabled))

        assertEquals("Home", vh.toggleButton.text.toString())
        assertFalse(vh.toggleButton.isChecked)
        assertEquals(ResourceUtils.getColorFromAttr(R.attr.themeColor500), vh.toggleButton.gradientColor)
        enabled.value = false
        assertEquals(ResourceUtils.getColor(R.color.sushi_grey_400), vh.toggleButton.gradientColor)

        // A tap selects the chip's tag in its row and tells the interaction.
        vh.toggleButton.performClick()
        assertSame(home, selected.value)
        assertTrue(vh.toggleButton.isChecked)
        assertEquals(listOf<AddressTag?>(home), picked)
        selected.value = work
        assertFalse(vh.toggleButton.isChecked)

        // Without an enabled state the chip is grey.
        val other = LocationTagItemVH(activity, lifecycleOwner = activity)
        other.setData(AddressTagWithSelection(work, selected, null))
        assertEquals(ResourceUtils.getColor(R.color.sushi_grey_400), other.toggleButton.gradientColor)
        assertTrue(other.toggleButton.isChecked)
    }
}
