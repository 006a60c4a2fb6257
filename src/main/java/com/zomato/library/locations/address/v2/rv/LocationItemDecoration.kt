/*
 * Sets spacing around RecyclerView rows by inspecting the bound item in a UniversalAdapter.
 * LocationData rows get offsets by their type, headers get equal halves, and form fields get
 * bottom spacing plus page-side margins.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class LocationItemDecoration(
    val sectionSpacing: Int,
    val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any row matching no branch below, and every row when
        // the adapter is not a UniversalAdapter, gets no spacing.
        super.getItemOffsets(outRect, view, parent, state)
        
        val pos = parent.getChildAdapterPosition(view)
        val universalAdapter = if (parent.adapter is UniversalAdapter) parent.adapter as UniversalAdapter else null
        
        universalAdapter?.let { adapter ->
            val item = adapter.getItem(pos)
            if (item is LocationData) {
                // Types 1 and 3 open and close a section. With sectionSpacing 24 and itemSpacing
                // 16, type 1 gets 24 above and 8 below, and type 3 gets 8 above and 24 below;
                // other types keep the zeroed offsets.
                when (item.type) {
                    1 -> {
                        outRect.top = sectionSpacing
                        outRect.bottom = itemSpacing / 2
                    }
                    2 -> {
                        // Both branches give a quarter of itemSpacing above and none below;
                        // integer division truncates, so 16 gives 4 and 10 gives 2.
                        val identifier = (item as? AddressField)?.identifier
                        if (identifier == "CompleteAddress") {
                            outRect.top = itemSpacing / 4
                            outRect.bottom = 0
                        } else {
                            outRect.top = itemSpacing / 4
                            outRect.bottom = 0
                        }
                    }
                    3 -> {
                        outRect.top = itemSpacing / 2
                        outRect.bottom = sectionSpacing
                    }
                }
            } else if (item is LocationHeaderV3Data) {
                outRect.top = itemSpacing / 2
                outRect.bottom = outRect.top
            } else if (item is FormFieldDataType2) {
                outRect.bottom = itemSpacing
                outRect.left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                outRect.right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
    }
}
