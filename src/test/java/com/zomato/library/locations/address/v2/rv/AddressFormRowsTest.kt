/*
 * Opens the address form through the add-address deeplink in the location sheet and lays its view
 * out at 500 by 2000 pixels so that its recycler rows exist. One test checks the first tag chip:
 * its text, and its colour, which comes from the theme or turns grey when tags are disabled. It
 * also checks that the chip's checked state follows the form's selected tag both ways. The other
 * test checks that typed tag text reaches the view model trimmed and that the list's first item
 * decoration spaces rows by section.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.AppDeepLinks
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormRowsTest {

    /** The address form that the add-address link opens in the location sheet, laid out. */
    private fun form(): SaveAddressFragment {
        val link = AppDeepLinks.intent(RuntimeEnvironment.getApplication(), Uri.parse("zomato://add_address"))
        val sheet = Robolectric.buildActivity(LocationSearchActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = sheet.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment
        form.requireView().run {
            // The view is measured and laid out by hand. Without this step the recycler views
            // would have no children to read.
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 2000)
        }
        return form
    }

    @Test
    fun tagChipFollowsTheSelectionAndEnabledStateAndSelectsOnTap() {
        val form = form()
        val home = (form.tagsSnippet!!.recyclerView.getChildAt(0) as LocationTagItemVH).toggleButton
        assertEquals("Home", home.text.toString())
        assertFalse(home.isChecked)
        // Enabled chips take the theme colour 500. Disabling tags switches the gradient to
        // sushi_grey_400.
        assertEquals(ResourceUtils.getColorFromAttr(R.attr.themeColor500), home.gradientColor)
        form.viewmodel.tagsEnabled.value = false
        assertEquals(ResourceUtils.getColor(R.color.sushi_grey_400), home.gradientColor)

        // A tap selects the chip's tag in the form.
        home.performClick()
        // The tap stores the first object of tagField's list itself as the selected tag. Choosing
        // the second tag in code then unchecks the chip.
        assertSame(form.viewmodel.tagField.list[0], form.viewmodel.selectedTag.value)
        assertTrue(home.isChecked)
        form.viewmodel.selectedTag.value = form.viewmodel.tagField.list[1]
        assertFalse(home.isChecked)
    }

    @Test
    fun typedTagNameReachesTheFormTrimmedAndRowsAreSpacedBySection() {
        val form = form()
        // The tag snippet's parent holds the tag-with-text list at child 1.
        val list = (form.tagsSnippet!!.parent as ViewGroup).getChildAt(1) as RecyclerView
        (list.findViewHolderForAdapterPosition(1) as AddressTagWithTextVH).editText.setText("  Mom's place ")
        // The leading and trailing spaces of "  Mom's place " are dropped, and the inner space
        // stays.
        assertEquals("Mom's place", form.viewmodel.textLiveData().value)

        // Expected offsets as Rect(left, top, right, bottom): the first row gets base above and
        // half below, the middle row none, and the last half above and base below. With a base of
        // 16 px that is (0,16,0,8), (0,0,0,0) and (0,8,0,16).
        val base = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // Offsets come from decoration 0 for each laid-out child, with a fresh RecyclerView.State.
        // The expected list has three entries, so exactly three rows must be laid out.
        val offsets = (0 until list.childCount).map { i ->
            Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        assertEquals(listOf(Rect(0, base, 0, base / 2), Rect(), Rect(0, base / 2, 0, base)), offsets)
    }
}
