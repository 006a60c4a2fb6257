package com.zomato.android.zcommons.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * A sheet of actions built from its "model_data" argument; it shows the sheet's title. Once laid out,
 * it peeks at its own height, at most [heightRatio] of the device's height.
 */
class ActionsBottomSheet : BottomSheetDialogFragment() {

    var heightRatio = 0.5f

    val data: NextPageActionSheetData?
        get() = arguments?.getSerializable("model_data") as? NextPageActionSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZTextView(inflater.context).also { AtomicViewUtils.setTextData(it, data?.title) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(androidx.camera.core.TaskRunnable(12, view, this))
    }
}
