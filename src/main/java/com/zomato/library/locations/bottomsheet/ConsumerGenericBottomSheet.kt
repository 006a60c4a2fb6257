/*
 * Keeps a server-described sheet's data in the fragment's arguments. newInstance puts the data
 * under ARG_DATA and data reads it back. The view is an empty LinearLayout.
 */
package com.zomato.library.locations.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A sheet built from server data (argument [ARG_DATA]). */
class ConsumerGenericBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on each access, with no cached copy. It is null when there are no
     * arguments, no entry, or an entry of another type, because the cast uses as?.
     */
    val data: GenericBottomSheetData?
        get() = arguments?.getSerializable(ARG_DATA) as? GenericBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context)

    companion object {
        const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet =
            ConsumerGenericBottomSheet().apply { arguments = Bundle().apply { putSerializable(ARG_DATA, data) } }
    }
}
