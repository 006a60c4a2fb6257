package com.zomato.library.locations.address.v2.rv

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.viewmodels.ImageTextSnippetBinder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressFormRowsTest {

    @Test
    fun typedTagNameReachesTheFormTrimmed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edits = mutableListOf<Triple<String?, String, String?>>()
        val holder = AddressTagWithTextVH(EditText(activity), object : ImageTextSnippetBinder.AddressFieldListener {
            override fun onAddressFieldTextChanged(identifier: String?, text: String, fieldText: String?) {
                edits.add(Triple(identifier, text, fieldText))
            }
        })
        // Before a field is bound, the text is only kept.
        holder.editText.setText(" Gym ")
        assertEquals("Gym", holder.enteredText)
        holder.setData(AddressTagWithText(AddressField(2, "TagName", "Save as")))
        holder.editText.setText("  Mom's place ")
        assertEquals(listOf(Triple<String?, String, String?>("TagName", "Mom's place", "Save as")), edits)
    }

    @Test
    fun formRowsAreSpacedBySectionAndField() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val decoration = LocationItemDecoration(40, 16)
        list.addItemDecoration(decoration)
        list.adapter = UniversalAdapter().apply {
            setData(listOf(AddressField(1), AddressField(2, "CompleteAddress"), AddressField(3), LocationHeaderV3Data(), FormFieldDataType2()))
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 2000)
        val side = activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val offsets = (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        assertEquals(listOf(Rect(0, 40, 0, 8), Rect(0, 4, 0, 0), Rect(0, 8, 0, 40), Rect(0, 8, 0, 8), Rect(side, 0, side, 16)), offsets)
    }
}
