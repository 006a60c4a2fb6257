package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.view.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold refund's information sheet; once laid out it is fitted to SCREEN_HEIGHT_RATIO_VALUE of the screen. */
class BottomSheetGoldRefundInfo : BottomSheetDialogFragment() {

    /** The share of the screen's height the sheet may take. */
    @JvmField
    val SCREEN_HEIGHT_RATIO_VALUE = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DispatchRunnable(1, view, this))
    }
}
