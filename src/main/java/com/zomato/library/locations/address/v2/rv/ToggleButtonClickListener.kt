package com.zomato.library.locations.address.v2.rv

import android.view.View

/** A tap on a tag chip selects its tag in the row and tells the chip's interaction. */
class ToggleButtonClickListener(val vh: LocationTagItemVH) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = vh.tagItem ?: return
        item.selectedAddressTag?.value = item.addressTag
        vh.tagsInteraction?.onTagSelected(item.addressTag)
    }
}
