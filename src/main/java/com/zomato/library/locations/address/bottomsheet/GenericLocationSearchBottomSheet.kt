package com.zomato.library.locations.address.bottomsheet

import androidx.camera.camera2.internal.compat.c0
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/** The location search sheet: a search bar over the results. */
class GenericLocationSearchBottomSheet : BottomSheetDialogFragment() {

    var searchBar: VSearchBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VSearchBar(inflater.context).also { searchBar = it }

    /** Once the sheet is shown, its search field takes the focus and the keyboard opens. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(c0(10, this, view.context))
    }
}
