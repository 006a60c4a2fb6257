package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM

/** The order-tracking page: its order-status header, which opens the order's sheet when tapped. */
class CrystalFragmentV2 : Fragment() {

    var viewModel: CrystalFragmentV2VM? = null
    var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = FrameLayout(inflater.context)
        headerView = header
        return FrameLayout(inflater.context).apply { addView(header) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.orderStatusContainerLiveData?.observe(viewLifecycleOwner) {
            headerView?.setOnClickListener(ActionClickListener(7, this, it))
        }
    }

    /** A tap on a shown header expands the order's bottom sheet. */
    fun handleHeaderClick(headerData: HeaderData?) {
        if (headerData != null) viewModel?.updateBottomSheetState(BOTTOM_SHEET_EXPANDED)
    }

    companion object {
        const val BOTTOM_SHEET_EXPANDED = 3
    }
}
