package com.application.zomato.brandreferral.view

import androidx.lifecycle.Observer
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH

/** Observer shared by several views; [caseId] picks the handler for [owner]. */
class TagSelectionObserver(val owner: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            // The row's selected tag changed: the chip is on only when it is this chip's tag.
            29 -> with(owner as LocationTagItemVH) {
                toggleButton.isChecked = tagItem?.addressTag != null && (value as AddressTag?) === tagItem?.addressTag
            }
        }
    }
}
